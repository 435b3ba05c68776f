/*
 * Starts the scanner action without mode or size extras, with the result returned to MainActivity
 * under request code 0.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ScanListener implements android.view.View.OnClickListener {

	ScanListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
		activity.startActivityForResult(intent, 0);
	}
	
	final MainActivity activity;
}
