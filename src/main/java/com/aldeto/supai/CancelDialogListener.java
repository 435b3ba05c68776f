/*
 * Dialog button handler for a dialog of ContactStewardActivity that does nothing, so the click
 * only closes the AlertDialog.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final ContactStewardActivity activity;
	
	CancelDialogListener(ContactStewardActivity contactStewardActivity) {
		this.activity = contactStewardActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//什么都不需要做
	}
}
