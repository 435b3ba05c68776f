package com.aldeto.supai;

import android.view.View;

final class YnoteAuthorizeHelperClickListener implements View.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeHelperClickListener(YnoteAuthorizeActivity ynoteauthorizeactivity) {
		activity = ynoteauthorizeactivity;
	}

	public final void onClick(View view) {
		YnoteAuthorizeActivity.goBack(activity);
	}
}
