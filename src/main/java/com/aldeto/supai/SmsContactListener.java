/*
 * Opens an SMS compose screen addressed to one row's contact text. The row position is captured
 * when the listener is built.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

final class SmsContactListener implements View.OnClickListener {
	final ContactActionItemClickListener parent;

	SmsContactListener(ContactActionItemClickListener contactActionItemClickListener,
			int position) {
		this.parent = contactActionItemClickListener;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		HashMap<String, Object> item = parent.activity.contactItems.get(position);
		Intent intent = new Intent("android.intent.action.SENDTO",
				Uri.parse("smsto:" + item.get("contacttext").toString()));
		// The body starts empty, and compose_mode goes along as an extra.
		intent.putExtra("sms_body", "");
		intent.putExtra("compose_mode", true);
		parent.activity.startActivity(intent);
	}
}
