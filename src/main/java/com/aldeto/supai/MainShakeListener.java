/*
 * Shake callback for the main screen. While the activity is flagged active, it vibrates for 100 ms
 * and launches the scanner in a new task. It then calls markInactive, so later shakes do nothing
 * until isActive is true again.
 */
package com.aldeto.supai;

import android.content.Intent;

final class MainShakeListener implements ShakeListener {
    final NewMainActivity activity;

    MainShakeListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onShake() {
        if (activity.isActive) {
            activity.vibrator.vibrate(100);
            Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            NewMainActivity.markInactive(activity);
        }
    }
}
