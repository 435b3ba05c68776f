/*
 * Shows bookmark HistoryItems in a plain list, reusing a passed-in LinearLayout row or else
 * inflating history_list_item, then filling its title and detail text. An item whose Result is
 * null is shown with the empty-history strings instead of its own fields. The adapter starts with
 * an empty list, so items must be added through ArrayAdapter's own methods.
 */
package com.aldeto.barcode.history;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Convert the items into something more display friendly.
 */
final class HistoryListAdapter extends ArrayAdapter<HistoryItem> {
	
	final BookmarksListActivity activity;
    /**
     * Used to inflate rows, while the superclass context from getContext supplies the placeholder
     * strings.
     */
    private final Activity context;
    
    HistoryListAdapter(BookmarksListActivity activity, Activity context) {
        super(context, R.layout.history_list_item, new ArrayList<HistoryItem>());
        this.activity = activity;
        this.context = context;
        
    }
    
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LinearLayout layout;
        if (view instanceof LinearLayout) {
            layout = (LinearLayout) view;
        } else {
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.history_list_item, viewGroup, false);
        }

        HistoryItem item = getItem(position);
        String title, details;
        // A null Result selects the placeholder title and detail strings from resources rather
        // than the item's own title and details.
        if (item.getResult() != null) {
            title = item.getTitle();
            details = item.getDisplayAndDetails();
        } else {
            Resources res = getContext().getResources();
            title = res.getString(R.string.history_empty);
            details = res.getString(R.string.history_empty_detail);
        }
        TextView titleTextView = (TextView) layout.findViewById(R.id.history_title);
        titleTextView.setText(title);
        TextView detailTextView = (TextView) layout.findViewById(R.id.history_detail);
        detailTextView.setText(details);                
        return layout;
    }
}
