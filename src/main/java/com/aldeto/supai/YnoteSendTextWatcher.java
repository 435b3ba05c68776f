package com.aldeto.supai;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class YnoteSendTextWatcher implements TextWatcher {
	final YnoteSendActivity activity;
	private final TextView view;
	
	YnoteSendTextWatcher(YnoteSendActivity ynotesendactivity, TextView textview) {
		activity = ynotesendactivity;
		view = textview;
	}

	public final void afterTextChanged(Editable editable) {
		int i = activity.contentEdit.length();
		view.setText((new StringBuilder("您已输入")).append(i).append("/").append(1000).append("个字").toString());
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,int k) {
	}

}
