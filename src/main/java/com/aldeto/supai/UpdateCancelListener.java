/*
 * Dialog button handler that cancels the activity's download task and closes the activity. It sets
 * RESULT_OK first when the update is forced.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateActivity activity;

    UpdateCancelListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!this.activity.downloadTask.isCancelled()) {
            // Passing true interrupts the task if it is running. downloadTask must not be null
            // when this runs.
            this.activity.downloadTask.cancel(true);
        }
        if (this.activity.isForced) {
            this.activity.setResult(Activity.RESULT_OK);
        }                                     	
        this.activity.finish();
    }
}
