/*
 * Click handler that ignores every click; it stores the activity but never reads it.
 */
package com.aldeto.supai;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final ContactMessageActivity activity;

	NoOpClickListener(ContactMessageActivity contactMessageActivity) {
		activity = contactMessageActivity;
	}

	@Override
	public void onClick(View view) {
		// 空操作
	}
}
