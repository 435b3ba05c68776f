/*
 * Confirms the held JsResult when the positive button of a page's JavaScript confirm dialog is
 * clicked, so the script sees true.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    
    final BrowserChromeClient chromeClient;
    
    JsConfirmOkListener(BrowserChromeClient client, JsResult result) {
        chromeClient = client;
        this.result = result;
    }

    private final JsResult result;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
