/*
 * Turns a handler message into an SMS compose screen. The body is the contact's name line followed
 * by the message's token string.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ShareMessageHandler implements Handler.Callback {
	final ContactMessageActivity activity;

	ShareMessageHandler(ContactMessageActivity contactMessageActivity) {
		this.activity = contactMessageActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle b = msg.getData();
		String info = b.getString("token");
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", "姓名：" + activity.name + "\n" + info);
		intent.putExtra("compose_mode", true);
		this.activity.startActivity(intent);
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
