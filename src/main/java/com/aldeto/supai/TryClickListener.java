/*
 * Click handler that starts the app's own barcode scanner through a custom action string and waits
 * for its result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

/**
 * 试一试: scans a product's barcode; the code comes back under requestScan and opens the product.
 */
final class TryClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    TryClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
        // ONE_D_MODE asks the scanner for one-dimensional barcodes only, the kind used as product
        // codes.
        intent.putExtra("SCAN_MODE", "ONE_D_MODE");
        activity.startActivityForResult(intent, activity.requestScan);
    }
}
