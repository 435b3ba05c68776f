/*
 * Handles cancellation of the form resubmission dialog. It sends the stored do-not-resend message,
 * then clears both messages so that neither can be sent twice.
 */
package com.aldeto.supai.browser.components;

import android.content.DialogInterface;

final class FormResubmitCancelListener implements DialogInterface.OnCancelListener {
    final BrowserWebViewClient client;

    FormResubmitCancelListener(BrowserWebViewClient client) {
        this.client = client;
    }

    public final void onCancel(DialogInterface dialog) {
        if (client.cancelMessage != null) {
            client.cancelMessage.sendToTarget();
            client.resendMessage = null;
            client.cancelMessage = null;
        }
    }
}
