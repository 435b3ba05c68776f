/*
 * Handles the cancel button of the form resubmission dialog. It sends the stored do-not-resend
 * message and clears both messages. It does nothing if another listener already answered.
 */
package com.aldeto.supai.browser.components;

import android.content.DialogInterface;

final class FormResubmitNegativeListener implements DialogInterface.OnClickListener {
    final BrowserWebViewClient client;

    FormResubmitNegativeListener(BrowserWebViewClient client) {
        this.client = client;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (client.cancelMessage != null) {
            client.cancelMessage.sendToTarget();
            client.resendMessage = null;
            client.cancelMessage = null;
        }
    }
}
