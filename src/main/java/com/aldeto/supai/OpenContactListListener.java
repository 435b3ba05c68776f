/*
 * Opens ContactListActivity from ContactStewardActivity with a plain startActivity, so no result
 * code comes back to this activity.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class OpenContactListListener implements View.OnClickListener {

	final ContactStewardActivity activity;

	OpenContactListListener(ContactStewardActivity contactStewardActivity) {
		this.activity = contactStewardActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, ContactListActivity.class);
		this.activity.startActivity(intent);
	}
}
