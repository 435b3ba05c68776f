/*
 * Dialog button handler that only closes SyncActivity and does not set a result code itself.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class SyncFinishListener implements DialogInterface.OnClickListener {
	final SyncActivity activity;

	SyncFinishListener(SyncActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
