/*
 * Uses the "token" int from the message's data bundle as an index into labels and puts that label
 * into the phone field. Returning false lets the Handler's own handleMessage run too.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;

final class SmsTokenCallback implements Handler.Callback {
    final SMSActivity activity;
    private final String[] labels;

    SmsTokenCallback(SMSActivity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }

    public final boolean handleMessage(Message message) {
        int choice = message.getData().getInt("token");
        activity.phoneInput.setText(labels[choice]);
        return false;
    }
}
