package com.aldeto.supai;

import android.view.View;

final class YnoteAuthorizeSecondClickListener implements View.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeSecondClickListener(YnoteAuthorizeActivity ynoteauthorizeactivity) {
		activity = ynoteauthorizeactivity;
	}

	public final void onClick(View view) {
		YnoteAuthorizeActivity.goForward(activity);
	}

}
