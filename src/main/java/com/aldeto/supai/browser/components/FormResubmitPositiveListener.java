/*
 * Handles the yes button of the form resubmission dialog. It sends the stored resend message, so
 * the WebView posts the form again, then clears both messages so no second reply goes out.
 */
package com.aldeto.supai.browser.components;

import android.content.DialogInterface;

final class FormResubmitPositiveListener implements DialogInterface.OnClickListener {
    final BrowserWebViewClient client;

    FormResubmitPositiveListener(BrowserWebViewClient client) {
        this.client = client;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (client.resendMessage != null) {
            client.resendMessage.sendToTarget();
            client.resendMessage = null;
            client.cancelMessage = null;
        }
    }
}
