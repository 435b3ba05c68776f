/*
 * Handles the confirm button of a bookmark-title dialog. It reads the entered title and, if it is
 * not empty, copies the held generation item's result, id, display text, details and type into a
 * new HistoryItem with that title. That item is stored through HistoryStore as a bookmark; an
 * empty title only shows a short toast.
 */
package com.aldeto.barcode.history;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

import java.util.Date;

/**
 * Saves the item as a bookmark under the title the user entered.
 */
final class AddBookmarkListener implements DialogInterface.OnClickListener {
    
    private final GenerationHistoryItem item;
    private final HistoryStore store;
 	private final EditText input;
 	final GenerationHistoryActivity activity;

    AddBookmarkListener(GenerationHistoryActivity activity, EditText input, GenerationHistoryItem item, HistoryStore store) {
        this.activity = activity;
    	this.input = input;
    	this.item = item;
    	this.store = store;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        String title = input.getText().toString();
        if (CommonUtils.isEmpty(title)) {
        	Toast.makeText(activity, "信息不能为空", Toast.LENGTH_SHORT).show();
        } else {
        	// The new bookmark starts with count 0, and both its date and last date are set to the
        	// moment of the click.
        	HistoryItem it2 = new HistoryItem(item.getResult(),
        			item.getId(), 
        			item.getDisplay(), 
        			item.getDisplayAndDetails(), 
        			item.getType(), 
        			title,
        			0,
        			new Date(),
        			new Date());
        	store.addBookmarkItem(it2);
        }
    }

}
