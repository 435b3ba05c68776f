/*
 * Dialog button handler that closes SyncActivity with result code 4, so the caller's
 * onActivityResult receives 4.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class SyncCancelListener implements DialogInterface.OnClickListener {
	final SyncActivity activity;

	SyncCancelListener(SyncActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setResult(4);
        activity.finish();
	}
}
