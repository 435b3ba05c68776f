package com.aldeto.supai;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class JsPromptDismissListener  implements DialogInterface.OnCancelListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final JsPromptResult result;

	JsPromptDismissListener(YnoteAuthorizeChromeClient ynoteauthorizechromeclient,JsPromptResult jspromptresult) {
		chromeClient = ynoteauthorizechromeclient;
		result = jspromptresult;
	}

	public final void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
