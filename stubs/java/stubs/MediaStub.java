/*
 * Stand-in for the device's media store (authority media): the external video table as a
 * static list of rows (_id, _data, title). A query answers with all rows, an insert adds one.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaStub extends ContentProvider {
	public static final String AUTHORITY = "media";
	private static final String[] COLUMNS = { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE };

	/** The rows held: { _id, _data, title }. */
	private static final List<Object[]> ROWS = new ArrayList<Object[]>();
	private static long nextId = 1;

	public static synchronized void clear() {
		ROWS.clear();
		nextId = 1;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (!MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
			throw new IllegalArgumentException("no query for " + uri);
		}
		List<Object[]> rows;
		synchronized (MediaStub.class) {
			rows = new ArrayList<Object[]>(ROWS);
		}
		if ("title".equals(sortOrder)) {
			rows.sort(Comparator.comparing(r -> String.valueOf(r[2])));
		}
		MatrixCursor c = new MatrixCursor(COLUMNS, rows.size());
		for (Object[] r : rows) {
			c.addRow(r);
		}
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (!MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
			throw new IllegalArgumentException("no insert for " + uri);
		}
		long id;
		synchronized (MediaStub.class) {
			id = nextId++;
			ROWS.add(new Object[] { id, values.getAsString(MediaStore.MediaColumns.DATA), values.getAsString(MediaStore.MediaColumns.TITLE) });
		}
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("no delete for " + uri);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("no update for " + uri);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
