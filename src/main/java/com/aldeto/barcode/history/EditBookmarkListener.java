/*
 * On confirming a rename dialog, reads the new title and asks the activity's HistoryStore to
 * update the bookmark with the item's id. The bookmark list is refreshed only when the store
 * reports success.
 */
package com.aldeto.barcode.history;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

/**
 * Saves the edited bookmark title when the user confirms the edit dialog.
 */
final class EditBookmarkListener implements DialogInterface.OnClickListener {
    
    private final HistoryItem item;
 	private final EditText input;
 	final BookmarksListActivity activity;

    EditBookmarkListener(BookmarksListActivity activity, EditText input, HistoryItem item) {
        this.activity = activity;
    	this.input = input;
    	this.item = item;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        String title = input.getText().toString();
        // An empty title skips the update and only shows a toast saying the information cannot be
        // empty.
        if (CommonUtils.isEmpty(title)) {
        	Toast.makeText(activity, "信息不能为空", Toast.LENGTH_SHORT).show();
        } else {
        	boolean success = activity.store.updateBookmark(item.getId(), title);
        	if (success) {                
                activity.refresh();
            }
        }
    }

}
