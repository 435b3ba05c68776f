/*
 * Confirms a page's JavaScript prompt with the text typed into the dialog.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.aldeto.supai.R;

class JsPromptOkListener implements DialogInterface.OnClickListener {
    
    final BrowserChromeClient chromeClient;
    
    JsPromptOkListener( BrowserChromeClient client, View view, JsPromptResult result) {
        chromeClient = client;
        this.view = view;
        this.result = result;
    }

    private final JsPromptResult result;
    private final View view;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // view must contain an EditText with id value; an empty field confirms with an empty
        // string, not null.
        String value = ((EditText) view
                .findViewById(R.id.value)).getText().toString();
        result.confirm(value);
    }
}
