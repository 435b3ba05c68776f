/*
 * Opens record.db through SQLiteOpenHelper and keeps three tables with largely the same columns:
 * bookmark, which adds a history_id; history; and generation_history, which adds a
 * generation_type. onCreate builds all three for a new file, and onUpgrade adds generation_history
 * when moving from version 1. Schema errors are caught and written to the error log through
 * CommonUtils instead of propagating.
 */
package com.aldeto.barcode.history;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldeto.supai.utils.CommonUtils;

/**
 * Manages access to a SQLite database to store history items.
 */
final class HistoryDatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "record.db";
	private static final int DB_VERSION = 2;
    /**
     * Held only so it can be passed to the error logger.
     */
    private Context context;
    
    HistoryDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
		// The statements run in order, so an exception in one skips the statements after it before
		// it is logged.
		try {

			db.execSQL("CREATE TABLE bookmark (id INTEGER PRIMARY KEY autoincrement, "
					+ "text TEXT, " + "format TEXT, " + "display TEXT, "
					+ "type TEXT, " + "title TEXT, " + "count INTEGER, "
					+ "date date, " + "history_id INTEGER, "
					+ "lastdate date, " + "timestamp INTEGER, "
					+ "details TEXT);");
			db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY autoincrement, "
					+ "text TEXT, " + "format TEXT, " + "display TEXT, "
					+ "type TEXT, " + "title TEXT, " + "count INTEGER, "
					+ "date date, " + "lastdate date, " + "timestamp INTEGER, "
					+ "details TEXT);");

			db.execSQL("CREATE TABLE generation_history (id INTEGER PRIMARY KEY autoincrement, "
							+ "text TEXT, "
							+ "format TEXT, "
							+ "display TEXT, "
							+ "type TEXT, "
							+ "title TEXT, "
							+ "count INTEGER, "
							+ "date date, "
							+ "lastdate date, "
							+ "timestamp INTEGER, "
							+ "details TEXT, " 
							+ "generation_type INTEGER);");
		} catch (IllegalStateException e) {
			CommonUtils.outErrorLog(context, e);
		} catch (SQLException e) {
			CommonUtils.outErrorLog(context, e);
		}
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    
    	// Only oldVersion 1 has a step, which adds the generation_history table and leaves
    	// existing bookmark and history rows untouched. Any other old version changes nothing.
    	switch(oldVersion){
    	case 1:
    		try {
				db.execSQL("CREATE TABLE generation_history (id INTEGER PRIMARY KEY autoincrement, "
								+ "text TEXT, "
								+ "format TEXT, "
								+ "display TEXT, "
								+ "type TEXT, "
								+ "title TEXT, "
								+ "count INTEGER, "
								+ "date date, "
								+ "lastdate date, "
								+ "timestamp INTEGER, "
								+ "details TEXT, " 
								+ "generation_type INTEGER);");
			} catch (IllegalStateException e) {
				CommonUtils.outErrorLog(context, e);
			} catch (SQLException e) {
				CommonUtils.outErrorLog(context, e);
			}
    	}
    }
    
}
