/*
 * Shake callback for ShakeDetectorService: each shake vibrates for 100 ms and starts the scanner.
 * NEW_TASK is required when starting an activity from a Service, and SINGLE_TOP reuses a scanner
 * already on top.
 */
package com.aldeto.supai;

import android.content.Intent;

final class ServiceShakeListener implements ShakeListener {
    final ShakeDetectorService service;

    ServiceShakeListener(ShakeDetectorService holder) {
        this.service = holder;
    }

    public final void onShake() {
        service.vibrator.vibrate(100);
        Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        service.startActivity(intent);
    }
}
