/*
 * Click listener for a generation-history dialog's cancel button that does nothing, leaving only
 * the dialog's default closing behaviour.
 */
package com.aldeto.barcode.history;

import android.content.DialogInterface;

/**
 * Does nothing; the dialog simply closes.
 */
final class GenerationCancelListener implements DialogInterface.OnClickListener {
	
	final GenerationHistoryActivity activity;

    GenerationCancelListener(GenerationHistoryActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
    }

}
