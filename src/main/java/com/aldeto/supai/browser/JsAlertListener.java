/*
 * Answers a page's JavaScript alert when its dialog button is clicked, confirming the held
 * JsResult so the waiting script resumes.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertListener implements DialogInterface.OnClickListener {
    
    final BrowserChromeClient chromeClient;
    
    JsAlertListener(BrowserChromeClient client, JsResult result) {
        chromeClient = client;
        this.result = result;
    }

    private final JsResult result;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
