/*
 * Dialog click listener tied to a ChatRoomActivity; its onClick handler is empty, so pressing the
 * button runs no code here.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
    final ChatRoomActivity activity;

    DismissDialogListener2(final ChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog,
            final int which) {

    }
}
