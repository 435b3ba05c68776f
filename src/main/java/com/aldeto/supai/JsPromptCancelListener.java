/*
 * Cancel button handler for the page's prompt dialog. Cancelling the JsPromptResult makes the
 * page's prompt() call return null.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class JsPromptCancelListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsPromptResult result;

	JsPromptCancelListener(YnoteAuthorizeChromeClient chromeClient,JsPromptResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
