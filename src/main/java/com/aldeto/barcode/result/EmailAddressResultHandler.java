/*
 * Offers compose and add-contact actions for an email result, both using only the first recipient.
 * No raw Result is passed to the base class, so a custom search URL's %f would stay unchanged for
 * this handler.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldeto.supai.R;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;

/**
 * 邮件地址：写邮件、加入联系人
 */
public final class EmailAddressResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_email,
			R.string.button_add_contact
	};

	public EmailAddressResultHandler(Activity activity, ParsedResult result) {
		super(activity, result, null, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		EmailAddressParsedResult email = (EmailAddressParsedResult) getResult();
		// With no recipients this is null and the mail app opens on a bare "mailto:".
		String to = first(email.getTos());
		switch (index) {
		case 0:
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)));
			intent.putExtra(Intent.EXTRA_SUBJECT, email.getSubject());
			intent.putExtra(Intent.EXTRA_TEXT, email.getBody());
			launchIntent(intent);
			break;
		case 1:
			// Only the email field is filled; every other contact field is null.
			addContact(null, null, to, null, null, null, null);
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_email_address;
	}
}
