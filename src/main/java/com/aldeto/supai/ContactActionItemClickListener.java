/*
 * When a row of the contact detail list is clicked, binds that row's dial and SMS icons to
 * handlers that carry its position. The icons respond only after their row has been clicked once.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

final class ContactActionItemClickListener implements AdapterView.OnItemClickListener {
	final ContactMessageActivity activity;

	ContactActionItemClickListener(ContactMessageActivity contactMessageActivity) {
		this.activity = contactMessageActivity;
	}

	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		ImageView btn_call = (ImageView) view.findViewById(R.id.dial);
		// Each row click replaces the icons' listeners, so repeated clicks still leave one handler
		// per icon.
		btn_call.setOnClickListener(new CallContactListener(this, position));
		ImageView btn_sms = (ImageView) view.findViewById(R.id.ems);
		btn_sms.setOnClickListener(new SmsContactListener(this, position));
	}
}
