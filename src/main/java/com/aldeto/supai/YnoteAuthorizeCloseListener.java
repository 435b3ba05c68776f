/*
 * Close button handler that finishes the authorization activity at once.
 */
package com.aldeto.supai;

import android.view.View;

final class YnoteAuthorizeCloseListener implements View.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeCloseListener(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
