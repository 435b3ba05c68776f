/*
 * Text watcher that updates the activity's counter after each edit.
 */
package com.aldeto.supai;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听输入在文本框内的文字个数
 */
final class TextCounterWatcher implements TextWatcher {
	final TextActivity activity;

	TextCounterWatcher(TextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// The length comes from textInput, not from s. For example, 12 characters shows 12/500.
		// The 500 only appears in the label and is not enforced here.
		int number = activity.textInput.length();		
		activity.countView.setText("您已输入" + number + "/500个字");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
