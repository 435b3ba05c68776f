/*
 * Click listener for a bookmarks dialog button that takes no action, so clicking only lets the
 * dialog close in the platform's default way.
 */
package com.aldeto.barcode.history;

import android.content.DialogInterface;

/**
 * Does nothing; the dialog simply closes.
 */
final class DismissBookmarkListener implements DialogInterface.OnClickListener {
    
    final BookmarksListActivity activity;

    DismissBookmarkListener(BookmarksListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
    }

}
