/*
 * On message code 8448 this handler attaches the activity's listAdapter to its listView on the
 * handler's thread, ignoring any exception; every message then goes on to the base Handler.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;

final class AppCenterMessageHandler extends Handler {
    final ApplicationCenterActivity activity;

    AppCenterMessageHandler(ApplicationCenterActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 8448) {
            try {
                activity.listView.setAdapter(activity.listAdapter);
            } catch (Exception e) {}
        }
        super.handleMessage(msg);
    }
}
