/*
 * Confirm-button handler for the exit dialog; it finishes the activity that opened the dialog.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ExitClickListener(BaseActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int position) {
		activity.finish();
	}
}
