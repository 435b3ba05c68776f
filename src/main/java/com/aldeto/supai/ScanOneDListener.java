/*
 * Starts the scanner in ONE_D_MODE with the same extras as ScanBarcodeListener, but returns the
 * result under the fixed request code 0.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ScanOneDListener implements android.view.View.OnClickListener {

	ScanOneDListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
		intent.putExtra("SCAN_MODE", "ONE_D_MODE");
		// SCAN_WIDTH comes from the display height, and SCAN_HEIGHT is fixed at 200.
		intent.putExtra("SCAN_WIDTH", activity.getWindowManager().getDefaultDisplay().getHeight());
		intent.putExtra("SCAN_HEIGHT", 200);
        activity.startActivityForResult(intent, 0);
	}
	
	final MainActivity activity;
}
