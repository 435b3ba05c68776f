/*
 * Opens the system contact picker from the share screen; the chosen contact comes back to
 * ShareActivity.onActivityResult with request code 1.
 */
package com.aldeto.barcode.share;

import android.content.Intent;
import android.provider.Contacts;
import android.view.View;

final class ContactPickClickListener implements View.OnClickListener {

	final ShareActivity activity;

	ContactPickClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	/***
	 * 选择联系人按钮点击事件处理函数
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, Contacts.People.CONTENT_URI);
		// With this flag the picker is cleared when the task is reset, so it does not stay on top
		// when the app is relaunched.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		activity.startActivityForResult(intent, 1);
	}
}
