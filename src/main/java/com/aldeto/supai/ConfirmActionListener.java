package com.aldeto.supai;

import android.content.DialogInterface;

final class ConfirmActionListener implements android.content.DialogInterface.OnClickListener {
    final ChatRoomActivity activity;

    /**
     *
     * @param activity
     *                  the chatroom activity.
     */
    ConfirmActionListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog,
            final int which) {
        // On confirm, runs LogoutTask with a new logout request. The byte argument is just 0.
        new LogoutTask(this.activity).execute(ChatRoomActivity.buildLogoutRequest(this.activity));
    }
}
