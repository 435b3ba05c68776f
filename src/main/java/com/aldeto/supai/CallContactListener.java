/*
 * Places a phone call right away to the number in one row of ContactMessageActivity's contact
 * items. The row position is captured when the listener is built.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

final class CallContactListener implements View.OnClickListener {
	final ContactActionItemClickListener parent;

	CallContactListener(ContactActionItemClickListener contactActionItemClickListener, int position) {
		this.parent = contactActionItemClickListener;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		HashMap<String, Object> item = parent.activity.contactItems.get(position);
		// ACTION_CALL starts the call without the dialer's confirmation step, so the app needs the
		// CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
				+ item.get("contacttext").toString()));
		parent.activity.startActivity(intent);

	}
}
