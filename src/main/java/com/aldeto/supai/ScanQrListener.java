/*
 * Starts the scanner action without mode or size extras, with the result returned to MainActivity
 * under request code 0.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ScanQrListener implements android.view.View.OnClickListener {

	ScanQrListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
    	Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
    	activity.startActivityForResult(intent, 0);
	}
	
	final MainActivity activity;
}
