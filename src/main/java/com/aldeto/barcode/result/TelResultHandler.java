/*
 * Handles a scanned phone number with two buttons, one to dial it and one to add it to a new
 * contact; no raw result is passed up to the base class.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldeto.supai.R;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.TelParsedResult;

/**
 * 电话号码：拨号、加入联系人
 */
public final class TelResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_dial,
			R.string.button_add_contact
	};

	public TelResultHandler(Activity activity, ParsedResult result) {
		super(activity, result, null, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		TelParsedResult tel = (TelParsedResult) getResult();
		switch (index) {
		case 0:
			// ACTION_DIAL only opens the dialer with the number filled in, so the user still
			// places the call.
			launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(tel.getTelURI())));
			break;
		case 1:
			addContact(null, tel.getNumber(), null, null, null, null, null);
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_tel;
	}
}
