/*
 * Cancel handler for the page's confirm dialog, registered both as the negative button and as the
 * dialog's cancel listener. Cancelling the JsResult makes the page's confirm() return false.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsResult result;

	JsConfirmCancelListener(YnoteAuthorizeChromeClient chromeClient,JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		result.cancel();
	}

	/** Back or a tap outside the dialog answers the page as cancel does. */
	public final void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
