/*
 * Offers two actions for a scanned SMS code. It can compose a message with the scanned body
 * prefilled, or it can add the number as a new contact. The button index picks the branch, so it
 * must follow the order of the buttons array.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldeto.supai.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.SMSParsedResult;

/**
 * 短信：编辑短信、加入联系人
 */
public final class SMSResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_sms,
			R.string.button_add_contact
	};

	public SMSResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		SMSParsedResult sms = (SMSParsedResult) getResult();
		String number = first(sms.getNumbers());
		switch (index) {
		case 0:
			// A null number gives a bare "smsto:", which opens the composer with no recipient
			// filled in.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
			intent.putExtra("sms_body", sms.getBody());
			launchIntent(intent);
			break;
		case 1:
			addContact(null, number, null, null, null, null, null);
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_sms;
	}
}
