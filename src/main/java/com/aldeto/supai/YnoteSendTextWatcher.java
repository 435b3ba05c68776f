/*
 * Keeps a character counter label in step with the activity's content editor after each change.
 */
package com.aldeto.supai;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class YnoteSendTextWatcher implements TextWatcher {
	final YnoteSendActivity activity;
	private final TextView view;
	
	YnoteSendTextWatcher(YnoteSendActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	public final void afterTextChanged(Editable editable) {
		// Counts contentEdit rather than the editable passed in; 12 characters show as
		// 您已输入12/1000个字.
		int count = activity.contentEdit.length();
		view.setText("您已输入" + count + "/1000个字");
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,int count) {
	}

}
