/*
 * Offers three actions for a contact card. Each press re-reads the card and uses only its first
 * name, phone, email and address; organization, title and note are passed whole to the contact
 * insert screen.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldeto.supai.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;

/**
 * 名片：加入联系人、拨号、发邮件
 */
public final class AddressBookResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_add_contact,
			R.string.button_dial,
			R.string.button_email
	};

	public AddressBookResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		AddressBookParsedResult card = (AddressBookParsedResult) getResult();
		// first returns null for a missing or empty array, so any of these values may be null.
		String phone = first(card.getPhoneNumbers());
		String email = first(card.getEmails());
		switch (index) {
		case 0:
			addContact(first(card.getNames()), phone, email, first(card.getAddresses()), card.getOrg(),
					card.getTitle(), card.getNote());
			break;
		case 1:
			// With no phone the dialer opens on "tel:" with an empty number.
			launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
			break;
		case 2:
			launchIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email))));
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_address_book;
	}
}
