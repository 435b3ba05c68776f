/*
 * Reload button handler that reloads whatever page activity.webView is showing.
 */
package com.aldeto.supai;

import android.view.View;

final class YnoteAuthorizeReloadListener
	implements View.OnClickListener
{
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeReloadListener(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View view) {
		activity.webView.reload();
	}

}
