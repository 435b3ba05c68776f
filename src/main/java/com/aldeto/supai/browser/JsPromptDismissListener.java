/*
 * Cancels the held JsPromptResult when the prompt dialog is cancelled by Back or an outside tap,
 * answering the page as the cancel button does.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptDismissListener implements DialogInterface.OnCancelListener {
    
    final BrowserChromeClient chromeClient;
    
    JsPromptDismissListener(BrowserChromeClient client, JsPromptResult result) {
        chromeClient = client;
        this.result = result;
    }

    private final JsPromptResult result;

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
