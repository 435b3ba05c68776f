/*
 * Encodes the contact form as barcode text and opens the screen that shows it, titled with the
 * trimmed name.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;

final class ShowBarcodeListener implements View.OnClickListener {
	final ContactActivity activity;

	ShowBarcodeListener(ContactActivity contactActivity) {
		activity = contactActivity;
	}

	@Override
	public void onClick(View view) {
		String text;
		try {
			// getText may throw ExpressException; its message is shown as a toast and no barcode
			// screen opens.
			text = activity.getText();
		} catch (ExpressException e) {
			activity.ShowToast(e.getMessage().toString(), Toast.LENGTH_SHORT);
			return;
		}
		Intent intent = CommonUtils.showTextAsBarcode("CONTACTS_TYPE", text, "联系人:"
				+ activity.nameField.getText().toString().trim());
		// If this activity was opened for a result, the barcode screen is started for a result too
		// and flagged with IS_RESULT.
		if (activity.isResult) {
			intent.putExtra("IS_RESULT", true);
			activity.startActivityForResult(intent, GenerateIntents.RETURN_RESLUT);
		} else {
			activity.startActivity(intent);
		}
	}
}
