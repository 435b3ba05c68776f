/*
 * Dialog button handler that starts a contact sync. It shows an indeterminate, non-cancelable
 * progress dialog, stores it on the activity for SyncTask to dismiss, and then runs SyncTask.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class SyncStartListener implements DialogInterface.OnClickListener {
	final SyncActivity activity;

	SyncStartListener(SyncActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    activity.progressDialog = ProgressDialog.show(activity, "", "正在同步. 请稍等...", true, false);
        new SyncTask(activity).execute((Object[]) null);
	}
}
