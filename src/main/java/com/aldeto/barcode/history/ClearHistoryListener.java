package com.aldeto.barcode.history;

import android.content.DialogInterface;

/**
 * When the user selects "clear history" from the menu, clear it.
 */
final class ClearHistoryListener implements DialogInterface.OnClickListener {
	
	final GenerationHistoryActivity activity;

    ClearHistoryListener(GenerationHistoryActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Runs on the main thread once the user confirms the clear-history dialog.
        activity.clearHistory();
    }

}
