/*
 * Immutable record of one generated-code entry: the zxing Result, a database id, display strings,
 * type, title, count, creation and last dates, and a generation type number. All fields are set
 * once in the constructor. Count, date and lastDate have no getter here, so only the other fields
 * can be read back.
 */
package com.aldeto.barcode.history;

import com.google.zxing.Result;

import java.util.Date;

/**
 * Encapsulates a item that appears in the history.
 * This is a line of information that goes in the history: result plus the time/data it was scanned.
 */
public final class GenerationHistoryItem {

    private final Result result;
    private final int id;
    private final String display;
    private final String displayAndDetails;
    private final String type;
    private final String title;
	private final int count;
	private final Date date;
	private final Date lastDate;
	private final int generationType;
    

    /**
     * Arguments are stored as given, with no null checks, and the Date references are kept rather
     * than copied.
     */
    public GenerationHistoryItem(Result result, int id, String display, String displayAndDetails, String type, String title, int count, Date date, Date lastDate, int generationType) {
        this.result = result;
        this.id = id;
        this.display = display;
        this.displayAndDetails = displayAndDetails;
        this.type = type;
        this.title = title;
        this.count = count;
        this.date = date;
        this.lastDate = lastDate;
        this.generationType = generationType;
    }
    
    public final String getDisplay() {
        return display;
    }
    
    /**
     * GenerationHistoryAdapter shows this as a child row's detail line, and AddBookmarkListener
     * copies it into bookmarks.
     */
    public final String getDisplayAndDetails() {
        return displayAndDetails;
    }
    
    public final int getGenerationType() {
        return generationType;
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
