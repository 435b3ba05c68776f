/*
 * Forward button handler that calls the activity's static goForward, passing in the activity to
 * act on.
 */
package com.aldeto.supai;

import android.view.View;

final class YnoteAuthorizeSecondClickListener implements View.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeSecondClickListener(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		YnoteAuthorizeActivity.goForward(activity);
	}

}
