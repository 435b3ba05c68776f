/*
 * Handles the prompt dialog being dismissed by back or an outside tap. It answers the page as the
 * cancel button does, so prompt() still gets a null reply.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class JsPromptDismissListener  implements DialogInterface.OnCancelListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsPromptResult result;

	JsPromptDismissListener(YnoteAuthorizeChromeClient chromeClient,JsPromptResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	public final void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
