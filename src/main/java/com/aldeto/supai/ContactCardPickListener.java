/*
 * Starts the system contact picker from ContactActivity, so the picked contact's URI comes back to
 * that activity's onActivityResult, not to this listener.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * 从通讯录选择联系人，结果以请求码0返回并填入名片各栏
 */
final class ContactCardPickListener implements View.OnClickListener {
	final ContactActivity activity;

	ContactCardPickListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, 0);
	}
}
