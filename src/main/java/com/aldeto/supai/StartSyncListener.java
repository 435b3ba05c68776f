/*
 * On the dialog's button, shows a progress dialog and starts ContactSyncTask.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class StartSyncListener implements DialogInterface.OnClickListener {
	final ContactStewardActivity activity;
	
	StartSyncListener(ContactStewardActivity contactStewardActivity) {
		this.activity = contactStewardActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The progress dialog is indeterminate and not cancelable, and it is stored in the
		// activity's progressDialog field.
		activity.progressDialog = ProgressDialog.show(this.activity, "", "正在同步. 请稍等...", true,
				false);
		new ContactSyncTask(activity).execute((String[]) null);
	}
}
