/*
 * Cancels the held JsPromptResult when the prompt dialog's cancel button is clicked, so the page's
 * prompt call gets null instead of text.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {
    
    final BrowserChromeClient chromeClient;
    
    JsPromptCancelListener(BrowserChromeClient client, JsPromptResult result) {
        chromeClient = client;
        this.result = result;
    }

    private final JsPromptResult result;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
