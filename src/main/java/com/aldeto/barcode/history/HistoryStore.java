/*
 * Stores scan history and bookmarks in two SQLite tables, "history" and "bookmark", through
 * HistoryDatabaseHelper built from the held activity. Each public method builds its own helper,
 * opens a database, runs one short operation and closes it, so no connection lives between calls.
 * Writers fill the columns named in COLUMNS, and readers rebuild a ZXing Result and a HistoryItem
 * from cursor indexes 0 to 10 in that same order. addHistoryItem can first drop older rows with
 * the same text and type, and trimHistory later cuts the table down to the newest 500 rows by
 * timestamp.
 */
package com.aldeto.barcode.history;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.aldeto.barcode.decode.DateUtils;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HistoryStore
{
	private static final String TAG = HistoryStore.class.getSimpleName();

	/**
	 * The read methods fetch values by position (0 = text … 10 = id), so reordering this array
	 * shifts every getString/getLong index in fetchBookmarks, fetchHistory and getHistoryItem.
	 */
	private static final String[] COLUMNS = new String[] { "text", "display", "format", "timestamp",
			"details", "type", "title", "count", "date", "lastdate", "id" };
	/**
	 * An aggregate COUNT(1) returns exactly one row even on an empty table, which lets the
	 * has*Items methods call moveToFirst and read index 0 without checking.
	 */
	private static final String[] COUNT_COLUMNS = new String[] { "COUNT(1)" };
	private static final String[] ID_COLUMNS = new String[] { "id" };
	private static final String[] DETAILS_COLUMNS = new String[] { "id", "details" };
	private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();
	private final Activity activity;

	public HistoryStore(final Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Either argument may be null, so callers that never opened a cursor pass null for it and
	 * still get the database closed.
	 */
	private static void closeResources(final Cursor cursor, final SQLiteDatabase database)
	{
		if (cursor != null)
			cursor.close();
		if (database != null)
			database.close();
	}

	/**
	 * Removes every history row whose text and type both match, so a rescanned code ends up stored
	 * once after addHistoryItem inserts it again.
	 */
	private void deleteExisting(final String text, final String type)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();
			db.delete("history", "text=? and type=?", new String[] { text, type });
		} finally
		{
			closeResources(null, db);
		}
	}

	/**
	 * Uniqueness for bookmarks is by title only: a second bookmark with a different text but an
	 * equal title is refused. "date" is set to now, while "lastdate" is copied from the item, and
	 * fetchBookmarks sorts on that copied value.
	 */
	public final void addBookmarkItem(HistoryItem historyItem)
	{
		final ContentValues values = new ContentValues();
		values.put("text", historyItem.getResult().getText());
		values.put("format", historyItem.getResult().getBarcodeFormat().toString());
		values.put("display", historyItem.getDisplay());
		values.put("timestamp", System.currentTimeMillis());
		values.put("type", historyItem.getType());
		values.put("title", historyItem.getTitle());
		values.put("details", historyItem.getDetails());
		values.put("count", 0);
		values.put("date", System.currentTimeMillis());
		values.put("lastdate", historyItem.getLastdate().getTime());

		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();

			Cursor cursor = db.query("bookmark", COLUMNS, "title=?",
					new String[] { String.valueOf(historyItem.getTitle()) }, null, null, null);
			// Insert only when no bookmark already has this title; otherwise a toast is shown and
			// nothing is written.
			if (cursor.getCount() <= 0)
			{
				// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, which
				// is why a positive value is the success test.
				long insertrowid = db.insert("bookmark", "timestamp", values);
				if(insertrowid>0)
					Toast.makeText(activity, "添加收藏成功", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(activity, "添加收藏失败", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity, "该收藏已存在", Toast.LENGTH_SHORT).show();
			}
			cursor.close();
		} finally
		{
			closeResources(null, db);
		}
	}

	public final void addHistoryItem(final Result rawResult, final ParsedResult result)
	{
		addHistoryItem(rawResult, result, null);
	}

	/**
	 * A non-empty ticketno switches the row to type and title ICODE, with details from the content
	 * string; otherwise type is the parsed result's enum name.
	 */
	public final void addHistoryItem(final Result rawResult, final ParsedResult result, final String ticketno)
	{
		// The preference defaults to false, so unless it is turned on, older rows with the same
		// key are removed before the insert.
		if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
				"preferences_remember_duplicates", false))
		{
			// The delete uses the same type value the insert below will store, e.g. a ticketno
			// scan deletes text+ICODE rows, not text+URI rows.
			if (!CommonUtils.isEmpty(ticketno))
				deleteExisting(rawResult.getText(), ParsedResultType.ICODE.getValue());
			else
				deleteExisting(rawResult.getText(), result.getType().name());

		}
		final ContentValues values = new ContentValues();
		values.put("text", rawResult.getText());
		values.put("format", rawResult.getBarcodeFormat().toString());
		values.put("display", result.getDisplayResult());
		values.put("timestamp", System.currentTimeMillis());
		if (CommonUtils.isEmpty(ticketno))
		{
			values.put("type", result.getType().name());
			values.put("title", result.toTitleString());
			// SMS results keep their display text as details; all other types keep
			// toContentString().
			if (result.getType().name().equals(ParsedResultType.SMS.name()))
			{
				values.put("details", result.getDisplayResult());
			} else
			{
				values.put("details", result.toContentString());
			}
		} else
		{
			values.put("type", ParsedResultType.ICODE.getValue());
			values.put("title", ParsedResultType.ICODE.getValue());
			values.put("details", result.toContentString());
		}
		// count starts at 0, and date and lastdate are both now; fetchHistory buckets rows by
		// lastdate.
		values.put("count", 0);
		values.put("date", System.currentTimeMillis());
		values.put("lastdate", System.currentTimeMillis());

		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();
			db.insert("history", "timestamp", values);
		} finally
		{
			closeResources(null, db);
		}
	}

	/**
	 * Appends itemDetails to the details of the newest history row with this text. For example,
	 * existing details "A" plus "B" become "A : B"; with no earlier details the result is just
	 * "B".
	 */
	public final void addHistoryItemDetails(final String text, final String itemDetails)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try
		{
			db = helper.getWritableDatabase();
			// Find the id and details of the latest entry with this text
			cursor = db.query("history", DETAILS_COLUMNS, "text=?", new String[] { text }, null,
					null, "timestamp DESC", "1");
			String id = null;
			String details = null;
			// When no row matches, id and details stay null, so the details become itemDetails
			// alone and the update targets a null id.
			if (cursor.moveToNext())
			{
				id = cursor.getString(0);
				details = cursor.getString(1);
			}
			if (details == null)
			{
				details = itemDetails;
			} else
			{
				details += " : " + itemDetails;
			}
			// And store this updated details for the value
			final ContentValues values = new ContentValues();
			values.put("details", details);
			db.update("history", values, "id=?", new String[] { id });
		} finally
		{
			closeResources(cursor, db);
		}
	}

	public final void clearBookmarks()
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();

			db.delete("bookmark", null, null);
		} finally
		{
			closeResources(null, db);
		}
	}

	public final void clearHistory()
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();

			db.delete("history", null, null);
		} finally
		{
			closeResources(null, db);
		}
	}

	/**
	 * Returns true only when at least one bookmark row with this id was deleted.
	 */
	public final boolean deleteBookmark(final long id)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);

		boolean result = false;
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();

			result = db.delete("bookmark", "id=" + id, null) > 0;
		} finally
		{
			closeResources(null, db);
		}
		return result;
	}

	/**
	 * number is matched against the row's id column, not a list position.
	 */
	public final void deleteHistoryItem(final int number)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		try
		{
			db = helper.getWritableDatabase();

			db.delete("history", "id=" + number, null);
		} finally
		{
			closeResources(null, db);
		}
	}

	/**
	 * Bookmarks come back newest lastdate first; an SQLiteException is logged and whatever items
	 * were gathered so far are returned.
	 */
	public final List<HistoryItem> fetchBookmarks()
	{
		final List<HistoryItem> items = new ArrayList<HistoryItem>();
		try
		{
			final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);

			final SQLiteDatabase db = helper.getReadableDatabase();

			final Cursor cursor = db.query("bookmark", HistoryStore.COLUMNS, null, null, null,
					null, "lastdate DESC");
			if (cursor.moveToFirst())
			{
				do
				{
					final String text = cursor.getString(0);
					final String display = cursor.getString(1);
					final String format = cursor.getString(2);
					final long timestamp = cursor.getLong(3);
					final String details = cursor.getString(4);
					final String type = cursor.getString(5);
					final String title = cursor.getString(6);
					final int count = cursor.getInt(7);
					final long date = cursor.getLong(8);
					final long lastdate = cursor.getLong(9);
					final int id = cursor.getInt(10);
					// The rebuilt Result carries no raw bytes or points; BarcodeFormat.valueOf
					// throws IllegalArgumentException for a stored name that is not a constant,
					// and the SQLiteException handler does not catch it.
					final Result result = new Result(text, null, null, BarcodeFormat
							.valueOf(format), timestamp);
					items.add(new HistoryItem(result, id, display, details, type, title, count,
							new Date(date), new Date(lastdate)));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			helper.close();
		} catch (final SQLiteException sqle)
		{
			CommonUtils.outErrorLog(TAG, sqle.getMessage());
		}
		return items;
	}

	/**
	 * Returns five lists, one per loop index i from 0 to 4, with bounds from
	 * DateUtils.getDateAtMidnight(-i) and getDateAtNight(-i). Lists 0–3 hold rows with lastdate in
	 * (fromDate, endDate], and list 4 has no lower bound, so every older row also lands there.
	 * Each list is sorted newest first.
	 */
	public final List<List<HistoryItem>> fetchHistory()
	{
		final List<List<HistoryItem>> items = new ArrayList<List<HistoryItem>>();
		try
		{
			final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);

			final SQLiteDatabase db = helper.getReadableDatabase();

			for (int i = 0; i < 5; i++)
			{
				Date fromDate = DateUtils.getDateAtMidnight(-i);
				Date endDate = DateUtils.getDateAtNight(-i);
			
				Cursor cursor = null;
				// The last bucket drops the lower bound so history older than the window is still
				// shown rather than lost.
				if (i ==4)
					cursor = db.query("history", HistoryStore.COLUMNS, " lastdate <= "
						+ endDate.getTime(), null, null, null, "lastdate DESC");
				else
					cursor = db.query("history", HistoryStore.COLUMNS, " lastdate <= "
						+ endDate.getTime() + "  AND  lastdate > " + fromDate.getTime() + " ", null, null,
						null, "lastdate DESC");
				
				List<HistoryItem> diffDateItems = new ArrayList<HistoryItem>();
				if (cursor.moveToFirst())
				{
					do
					{
						final String text = cursor.getString(0);
						final String display = cursor.getString(1);
						final String format = cursor.getString(2);
						final long timestamp = cursor.getLong(3);
						final String details = cursor.getString(4);
						final String type = cursor.getString(5);
						final String title = cursor.getString(6);
						final int count = cursor.getInt(7);
						final long date = cursor.getLong(8);
						
						final long lastdate = cursor.getLong(9);
						final int id = cursor.getInt(10);
						final Result result = new Result(text, null, null, BarcodeFormat
								.valueOf(format), timestamp);
						diffDateItems.add(new HistoryItem(result, id, display, details, type, title, count,
								new Date(date), new Date(lastdate)));
					} while (cursor.moveToNext());
				}
				// A list is added even when empty, so list index always matches the day offset i.
				items.add(diffDateItems);
				cursor.close();
			}

			db.close();
			helper.close();
		} catch (final SQLiteException sqle)
		{
			CommonUtils.outErrorLog(TAG, sqle.getMessage());
		}
		return items;
	}

	/**
	 * Returns null when no row has this id; the cursor and database are still closed by the
	 * finally block.
	 */
	public final HistoryItem getHistoryItem(final int number)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		HistoryItem result = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try
		{
			db = helper.getReadableDatabase();
			cursor = db.query("history", COLUMNS, "id=" + number, null, null, null,
					"timestamp DESC");
			if (!cursor.moveToFirst())
			{
				return null;
			}
			final String text = cursor.getString(0);
			final String display = cursor.getString(1);
			final String format = cursor.getString(2);
			final long timestamp = cursor.getLong(3);
			final String details = cursor.getString(4);
			final String type = cursor.getString(5);
			final String title = cursor.getString(6);
			final int count = cursor.getInt(7);
			final long date = cursor.getLong(8);
			final long lastdate = cursor.getLong(9);
			final int id = cursor.getInt(10);
			final Result rawResult = new Result(text, null, null, BarcodeFormat.valueOf(format),
					timestamp);
			result = new HistoryItem(rawResult, id, display, details, type, title, count,
					new Date(date), new Date(lastdate));
		} finally
		{
			closeResources(cursor, db);
		}
		return result;
	}

	public final boolean hasBookmarkItems()
	{
		SQLiteDatabase db = null;
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		Cursor cursor = null;
		try
		{
			db = helper.getReadableDatabase();
			cursor = db.query("bookmark", COUNT_COLUMNS, null, null, null, null, null);
			cursor.moveToFirst();
			return cursor.getInt(0) > 0;
		} finally
		{
			closeResources(cursor, db);
		}
	}

	public final boolean hasHistoryItems()
	{
		SQLiteDatabase db = null;
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		Cursor cursor = null;
		try
		{
			db = helper.getReadableDatabase();
			cursor = db.query("history", COUNT_COLUMNS, null, null, null, null, null);
			cursor.moveToFirst();
			return cursor.getInt(0) > 0;
		} finally
		{
			closeResources(cursor, db);
		}
	}

	/**
	 * Counts bookmarks whose type equals the argument; both branches return getCount, giving 0
	 * when none match.
	 */
	public final int queryRepetition(String type)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try
		{
			db = helper.getWritableDatabase();
			cursor = db.query("bookmark", COLUMNS, "type=?", new String[] { String.valueOf(type) }, null, null,
					null);
			if (cursor.getCount() > 0)
			{
				return cursor.getCount();
			} else
			{
				return 0;
			}
		} finally
		{
			closeResources(cursor, db);
		}
	}

	/**
	 * Keeps the newest 500 history rows by timestamp and deletes the rest one id at a time.
	 */
	public final void trimHistory()
	{
		SQLiteDatabase db = null;
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);
		Cursor cursor = null;
		try
		{
			db = helper.getWritableDatabase();
			cursor = db.query("history", ID_COLUMNS, null, null, null, null, "timestamp DESC");
			// From the before-first position, move(500) lands on the 500th row, so the loop starts
			// at the 501st; with 520 rows, 20 are deleted, and with 500 or fewer the loop body
			// never runs.
			cursor.move(500);
			while (cursor.moveToNext())
			{

				db.delete("history", "id=" + cursor.getString(0), null);

			}
		} finally
		{
			closeResources(cursor, db);
		}
	}

	/**
	 * Renames a bookmark and returns true only when the update touched a row; a title clash or a
	 * failed update shows a toast and returns false.
	 */
	public final boolean updateBookmark(int id, String newTitle)
	{
		final HistoryDatabaseHelper helper = new HistoryDatabaseHelper(activity);

		final ContentValues values = new ContentValues();
		values.put("title", newTitle);

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try
		{
			db = helper.getWritableDatabase();

			// Excluding the row's own id lets a bookmark be "renamed" to its current title without
			// counting as a clash with itself.
			cursor = db.query("bookmark", COLUMNS, "title=? and id!="+ id,
					new String[] { String.valueOf(newTitle) }, null, null, null);
			if (cursor.getCount() <= 0)
			{
				long updated = db.update("bookmark", values, "id=?", new String[] { String .valueOf(id) });
				if (updated > 0)
					return true;
				else
					Toast.makeText(activity, "重命名失败", Toast.LENGTH_SHORT).show();
			} else
			{
				Toast.makeText(activity, "存在同名收藏", Toast.LENGTH_SHORT).show();
			}
		} finally
		{
			closeResources(cursor, db);
		}
		return false;
	}

}
