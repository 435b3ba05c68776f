/*
 * Wi-Fi version of the barcode button: getText builds the barcode content, and a validation
 * failure shows its message as a toast and stops.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;

final class WifiBarcodeClickListener implements View.OnClickListener {
	final WifiActivity activity;

	WifiBarcodeClickListener(WifiActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		String text;
		try {
			text = activity.getText();
		} catch (ExpressException e) {
			activity.ShowToast(e.getMessage().toString(),Toast.LENGTH_SHORT);
			return;
		}
		// The third argument is WIFI: followed by the trimmed SSID, so an input of " home " gives
		// WIFI:home.
		Intent intent = CommonUtils.showTextAsBarcode("WIFI_TYPE", text, "WIFI:" + activity.ssidInput.getText().toString().trim());
		if (activity.isResult) {
			intent.putExtra("IS_RESULT", true);
			activity.startActivityForResult(intent, GenerateIntents.RETURN_RESLUT);
			return;
		} else {
			activity.startActivity(intent);
			return;
		}
	}
	
}
