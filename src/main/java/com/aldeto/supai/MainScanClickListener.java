/*
 * Starts the app's barcode scanner through the SCAN action with default settings, expecting its
 * result in NewMainActivity under request code 0.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class MainScanClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainScanClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
        activity.startActivityForResult(intent, 0);
    }
}
