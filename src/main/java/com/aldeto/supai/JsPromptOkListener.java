/*
 * OK handler for the page's prompt dialog. The view is the inflated dialog_prompt layout, and the
 * current text of its input field becomes the prompt() return value.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class JsPromptOkListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeChromeClient chromeClient;
	private final View view;
	private final JsPromptResult result;

	JsPromptOkListener(YnoteAuthorizeChromeClient chromeClient,View view,JsPromptResult result) {
		this.chromeClient = chromeClient;
		this.view = view;
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// An emptied field yields the empty string, not null, so the page can tell it apart from a
		// cancel.
		String value = ((EditText) view.findViewById(R.id.prompt_input_field)).getText().toString();
		result.confirm(value);
	}
}
