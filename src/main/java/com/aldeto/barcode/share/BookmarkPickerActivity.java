/*
 * Queries the browser bookmarks for title and URL where the bookmark flag is 1. It shows them
 * through BookmarkAdapter, and BookmarkItemClickListener reads the same cursor field when a row is
 * tapped.
 */
package com.aldeto.barcode.share;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Browser;
import android.view.Window;
import android.widget.ListView;

import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;

public final class BookmarkPickerActivity extends BaseActivity {

	/**
	 * The adapter and the click listener both depend on this order: index 0 is the title, index 1
	 * the URL.
	 */
	private static final String[] BOOKMARK_COLUMNS = { Browser.BookmarkColumns.TITLE,
			Browser.BookmarkColumns.URL };

	/***
	 * 书签查询的游标
	 */
	Cursor cursor = null;

	@Override
	protected void onCreate(Bundle icicle) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);

		setContentView(R.layout.share_browser_picker);
		ListView view = (ListView) findViewById(R.id.bookmark_list_view);
		// 读取Bookmark内容
		cursor = getContentResolver().query(Browser.BOOKMARKS_URI, BOOKMARK_COLUMNS,
				Browser.BookmarkColumns.BOOKMARK + " = 1", null, null);
		// With no cursor, a toast is shown and the activity closes before any adapter or listener
		// is set.
		if (cursor == null || cursor.getCount() < 0) {
			ShowToast("无法获取书签");
			finish();
			return;
		}
		// Hands the cursor to the activity, which then manages its lifecycle.
		startManagingCursor(cursor);
		view.setAdapter(new BookmarkAdapter(this, cursor));
		view.setOnItemClickListener(new BookmarkItemClickListener(this));
	}
}
