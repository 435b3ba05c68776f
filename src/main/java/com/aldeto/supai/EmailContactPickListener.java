/*
 * Lets EmailActivity pick a contact by starting the system contact list from that activity, so the
 * picked contact URI returns to EmailActivity's onActivityResult.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * 从通讯录选择联系人，结果以请求码0返回，再从其邮箱中选择一个
 */
final class EmailContactPickListener implements View.OnClickListener {
	final EmailActivity activity;

	EmailContactPickListener(EmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, 0);
	}
}
