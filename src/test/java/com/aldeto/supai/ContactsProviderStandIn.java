/*
 * Tests register it under the contacts authority, add contacts with add and insert, and read the
 * results with rows. The app under test reaches the same database through query and insert, which
 * take the table name from the last path segment of the URI. update, delete and getType do
 * nothing, so only queries and inserts have an effect.
 */
package com.aldeto.supai;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import org.robolectric.Robolectric;

/**
 * Stand-in for the device's contacts provider (authority com.android.contacts): raw contacts and
 * their data rows (contact_id, mimetype, data1, data2) in an in-memory database; each raw contact
 * is its own contact. It answers queries of the data table and inserts of raw contacts and data.
 */
public class ContactsProviderStandIn extends ContentProvider {

	/**
	 * The single in-memory database that the test helpers and the provider calls share. It is
	 * created in onCreate.
	 */
	private SQLiteDatabase db;

	/** Registers a new, empty phone book for the current test. */
	public static ContactsProviderStandIn register() {
		// setupContentProvider creates and registers a new instance each time, so each
		// registration gets its own empty database.
		return Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
				+ " contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 INTEGER)");
		return true;
	}

	/** Adds a contact as the phone's user would: a name and mobile numbers. */
	public long add(String name, String... mobiles) {
		// Inserting empty values into raw_contacts makes AUTOINCREMENT assign a new _id, and
		// parseId reads that id back from the returned URI.
		long id = ContentUris.parseId(insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
		// The name row has data2 0, and each mobile row has Phone.TYPE_MOBILE.
		insert(id, StructuredName.CONTENT_ITEM_TYPE, name, 0);
		for (String mobile : mobiles) {
			insert(id, Phone.CONTENT_ITEM_TYPE, mobile, Phone.TYPE_MOBILE);
		}
		return id;
	}

	/** Adds one data row (an e-mail, another number...) to a contact. */
	public void insert(long contactId, String mimetype, String value, int type) {
		ContentValues v = new ContentValues();
		v.put(Data.RAW_CONTACT_ID, contactId);
		v.put(Data.MIMETYPE, mimetype);
		v.put(Data.DATA1, value);
		v.put(Data.DATA2, type);
		insert(Data.CONTENT_URI, v);
	}

	/** The values of one kind of row (e.g. the names), as "contactId:data1:data2", in contact order. */
	public String rows(String mimetype) {
		StringBuilder b = new StringBuilder();
		// Ordering by _id keeps insertion order. A phone book holding one contact named 郑本机 with
		// id 1 gives "1:郑本机:0".
		try (Cursor c = db.rawQuery("SELECT contact_id, data1, data2 FROM data WHERE mimetype = ? ORDER BY _id",
				new String[] { mimetype })) {
			while (c.moveToNext()) {
				b.append(b.length() == 0 ? "" : ",").append(c.getLong(0)).append(':').append(c.getString(1))
						.append(':').append(c.getInt(2));
			}
		}
		return b.toString();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The table is the URI's last segment, "data" for Data.CONTENT_URI. There is no grouping,
		// and the caller's sort order is passed through.
		return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Copies the values so the caller's values are not changed. Setting contact_id equal to
		// raw_contact_id lets queries that filter on contact_id find the rows.
		ContentValues v = new ContentValues(values);
		if (v.containsKey(Data.RAW_CONTACT_ID)) {
			v.put(Data.CONTACT_ID, v.getAsLong(Data.RAW_CONTACT_ID));
		}
		// "_id" as the null-column hack lets an empty raw contact be inserted. The id that insert
		// returns is appended to the URI as it is.
		return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), "_id", v));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
