package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class JsPromptCancelListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsPromptResult result;

	JsPromptCancelListener(YnoteAuthorizeChromeClient ynoteauthorizechromeclient,JsPromptResult jspromptresult) {
		chromeClient = ynoteauthorizechromeclient;
		result = jspromptresult;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
