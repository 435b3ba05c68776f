/*
 * Opens the SQLite file barcode_scanner.db through SQLiteOpenHelper and defines one history table
 * with id, text, format, display, type, title, count, timestamp and details columns.
 */
package com.aldeto.barcode.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Manages access to a SQLite database to store history items.
 */
final class BarcodeDatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "barcode_scanner.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on files created with a lower
	 * version.
	 */
	private static final int DB_VERSION = 5;
    
    BarcodeDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	db.execSQL("CREATE TABLE history (" + 
							"id INTEGER PRIMARY KEY, " + 
							"text TEXT, " +
							"format TEXT, " +
							"display TEXT, " +
							"type TEXT, " +
							"title TEXT, " +
							"count INTEGER, " +
							"timestamp INTEGER, " +
							"details TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Every upgrade drops the table and recreates it with the same schema, so stored rows are
    	// discarded whatever oldVersion is.
    	db.execSQL("DROP TABLE IF EXISTS history");
        db.execSQL("CREATE TABLE history (" + 
	    			"id INTEGER PRIMARY KEY, " + 
	    			"text TEXT, " +
	    			"format TEXT, " +
	    			"display TEXT, " +
	    			"type TEXT, " +
	    			"title TEXT, " +
	    			"count INTEGER, " +
	    			"timestamp INTEGER, " +
	    			"details TEXT);");
    }
    
}
