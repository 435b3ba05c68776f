/*
 * Dialog button handler whose onClick does nothing, so pressing the button runs no app code from
 * here.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class UpdateNoopListener implements DialogInterface.OnClickListener {
    final UpdateActivity activity;

    UpdateNoopListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
