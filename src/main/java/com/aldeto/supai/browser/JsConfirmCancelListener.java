/*
 * Answers a page's JavaScript confirm as cancelled, from the button click or from the dialog being
 * cancelled, so the script sees false.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    
    final BrowserChromeClient chromeClient;
    
    JsConfirmCancelListener(BrowserChromeClient client, JsResult result) {
        chromeClient = client;
        this.result = result;
    }

    private final JsResult result;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both paths call cancel, so the result is answered however the dialog closes.
        result.cancel();
    }

    /** Back or a tap outside the dialog answers the page as cancel does. */
    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
