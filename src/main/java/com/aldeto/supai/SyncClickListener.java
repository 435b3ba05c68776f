/*
 * Passes the click straight to the activity's goSync.
 */
package com.aldeto.supai;

import android.view.View;

final class SyncClickListener implements View.OnClickListener {
	final ContactStewardActivity activity;

	SyncClickListener(ContactStewardActivity contactStewardActivity) {
		this.activity = contactStewardActivity;
	}

	@Override
	public void onClick(View v) {
		activity.goSync();
	}
}
