/*
 * Closes the contact list from a dialog button and hands result code 4 to whichever activity
 * started it for a result.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class CloseContactListListener implements DialogInterface.OnClickListener {

	final ContactListActivity activity;

	CloseContactListListener(ContactListActivity contactListActivity) {
		activity = contactListActivity;
	}

	public void onClick(DialogInterface dialogInterface, int selectNumber) {
		activity.setResult(4);
		activity.finish();
	}
}
