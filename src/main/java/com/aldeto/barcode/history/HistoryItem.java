package com.aldeto.barcode.history;

import com.google.zxing.Result;

import java.util.Date;

/**
 * Encapsulates a item that appears in the history.
 * This is a line of information that goes in the history: result plus the time/data it was scanned.
 */
public final class HistoryItem {

    /**
     * Immutable after construction. A null result marks a placeholder row, which
     * HistoryListAdapter shows as the empty-history text instead of this item's fields.
     */
    private final Result result;
    private final int id;
    private final String display;
    private final String displayAndDetails;
    private final String type;
    private final String title;
	private final int count;
	private final Date date;
	private final Date lastDate;
    

    /**
     * count and date are stored but have no getter here. Bookmarks made from generation
     * items arrive with count 0 and both dates equal.
     */
    public HistoryItem(Result result, int id, String display, String displayAndDetails, String type, String title, int count, Date date, Date lastDate) {
        this.result = result;
        this.id = id;
        this.display = display;
        this.displayAndDetails = displayAndDetails;
        this.type = type;
        this.title = title;
        this.count = count;
        this.date = date;
        this.lastDate = lastDate;
    }
    
    public final String getDisplayAndDetails() {
        return displayAndDetails;
    }

    public final String getDisplay() {
        return display;
    }

    public final String getDetails() {
        return displayAndDetails;
    }

    public final Date getLastdate() {
        return lastDate;
    }
    
    public final int getId() {
        return id;
    }
    
    public final Result getResult() {
        return result;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

}
