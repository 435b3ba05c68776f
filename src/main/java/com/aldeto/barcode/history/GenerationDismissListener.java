/*
 * Click listener for a generation-history dialog button that takes no action, so the click only
 * lets the dialog close in the default way.
 */
package com.aldeto.barcode.history;

import android.content.DialogInterface;

/**
 * Does nothing; the dialog simply closes.
 */
final class GenerationDismissListener implements DialogInterface.OnClickListener {
    
    final GenerationHistoryActivity activity;

    GenerationDismissListener(GenerationHistoryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
    }

}
