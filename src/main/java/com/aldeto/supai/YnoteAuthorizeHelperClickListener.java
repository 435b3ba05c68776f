/*
 * Back button handler that calls the activity's static goBack, passing in the activity to act on.
 */
package com.aldeto.supai;

import android.view.View;

final class YnoteAuthorizeHelperClickListener implements View.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeHelperClickListener(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		YnoteAuthorizeActivity.goBack(activity);
	}
}
