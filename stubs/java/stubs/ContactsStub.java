/*
 * Stand-in for the device's contacts provider (authority com.android.contacts): raw contacts
 * and their data rows in an in-memory SQLite database. Inserts return the row's Uri, so the
 * default applyBatch resolves back references.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class ContactsStub extends ContentProvider {
	public static final String AUTHORITY = "com.android.contacts";

	private static final int RAW_CONTACTS = 1;
	private static final int DATA = 2;
	private static final int CONTACTS = 3;
	private static final int CONTACT_DATA = 4;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(AUTHORITY, "raw_contacts", RAW_CONTACTS);
		MATCHER.addURI(AUTHORITY, "data", DATA);
		MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
		MATCHER.addURI(AUTHORITY, "contacts/#/data", CONTACT_DATA);
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// no name: the database lives in memory as long as this provider
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT)");
				db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT, data1 TEXT, data2 TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = table(uri);
		long id = helper.getWritableDatabase().insertOrThrow(table, null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = helper.getReadableDatabase();
		switch (MATCHER.match(uri)) {
		case CONTACTS:
			return db.query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder == null ? "_id" : sortOrder);
		case CONTACT_DATA:
			String where = "raw_contact_id=?";
			String[] args = { uri.getPathSegments().get(1) };
			if (selection != null) {
				where += " AND (" + selection + ")";
				args = concat(args, selectionArgs);
			}
			return db.query("data", projection, where, args, null, null, sortOrder == null ? "_id" : sortOrder);
		default:
			throw new IllegalArgumentException("no query for " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (MATCHER.match(uri) != RAW_CONTACTS) {
			throw new IllegalArgumentException("no delete for " + uri);
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			String where = selection == null ? "" : " WHERE " + selection;
			db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + where + ")", selectionArgs);
			int n = db.delete("raw_contacts", selection, selectionArgs);
			db.setTransactionSuccessful();
			return n;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("no update for " + uri);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	private static String table(Uri uri) {
		switch (MATCHER.match(uri)) {
		case RAW_CONTACTS:
			return "raw_contacts";
		case DATA:
			return "data";
		default:
			throw new IllegalArgumentException("no insert for " + uri);
		}
	}

	private static String[] concat(String[] a, String[] b) {
		if (b == null) {
			return a;
		}
		String[] out = new String[a.length + b.length];
		System.arraycopy(a, 0, out, 0, a.length);
		System.arraycopy(b, 0, out, a.length, b.length);
		return out;
	}
}
