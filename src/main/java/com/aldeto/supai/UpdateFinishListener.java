/*
 * Dialog button handler that only closes UpdateActivity. Unlike UpdateCancelListener, it leaves
 * the download task alone.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class UpdateFinishListener implements DialogInterface.OnClickListener {
    final UpdateActivity activity;

    UpdateFinishListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
