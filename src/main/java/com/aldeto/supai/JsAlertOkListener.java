/*
 * OK handler for the page's alert dialog. Confirming the JsResult releases the page's alert()
 * call, which waits until the dialog is answered.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsResult result;

	JsAlertOkListener(YnoteAuthorizeChromeClient chromeClient,JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		result.confirm();
	}
}
