package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmOkListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsResult result;

	JsConfirmOkListener(YnoteAuthorizeChromeClient ynoteauthorizechromeclient,JsResult jsresult) {
		chromeClient = ynoteauthorizechromeclient;
		result = jsresult;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		result.confirm();
	}
}
