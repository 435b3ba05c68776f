/*
 * Starts the scanner in ONE_D_MODE and returns the result to MainActivity under scanRequestCode.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ScanBarcodeListener implements android.view.View.OnClickListener {

    ScanBarcodeListener(final MainActivity activity) {
      this.activity = activity;
    }

    public final void onClick(View v) {
      final Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
      intent.putExtra("SCAN_MODE", "ONE_D_MODE");
      // SCAN_WIDTH is taken from the default display's height, and SCAN_HEIGHT is fixed at 200.
      intent.putExtra("SCAN_WIDTH", activity.getWindowManager().getDefaultDisplay().getHeight());
      intent.putExtra("SCAN_HEIGHT", 200);
      activity.startActivityForResult(intent, activity.scanRequestCode);
    }
	
	final MainActivity activity;
}
