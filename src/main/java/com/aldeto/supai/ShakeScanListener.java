/*
 * On a shake, when shakeScanEnabled is set, vibrates for 100 ms, starts the scanner as a new task,
 * then stops waiting for shakes.
 */
package com.aldeto.supai;

import android.content.Intent;

final class ShakeScanListener implements ShakeListener {

	ShakeScanListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onShake() {
		if (activity.shakeScanEnabled) {
			activity.vibrator.vibrate(100L);
			Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// No result is requested, so the scan result does not come back to MainActivity.
			activity.startActivity(intent);
			activity.cancelWaitShake();
		}
	}
	
	final MainActivity activity;
}
