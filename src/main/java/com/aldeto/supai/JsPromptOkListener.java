package com.aldeto.supai;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class JsPromptOkListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final View view;
	private final JsPromptResult result;

	JsPromptOkListener(YnoteAuthorizeChromeClient ynoteauthorizechromeclient,View view1,JsPromptResult jspromptresult) {
		chromeClient = ynoteauthorizechromeclient;
		view = view1;
		result = jspromptresult;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String s = ((EditText) view.findViewById(R.id.prompt_input_field)).getText().toString();
		result.confirm(s);
	}
}
