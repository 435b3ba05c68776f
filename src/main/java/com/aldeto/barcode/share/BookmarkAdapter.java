/*
 * Shows bookmark rows from a cursor whose column 0 is the title and column 1 the URL, reusing row
 * views where it can. The row count follows the cursor, and a null cursor gives an empty list.
 */
package com.aldeto.barcode.share;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.R;

final class BookmarkAdapter extends BaseAdapter {

	private final Context context;
	private final Cursor cursor;

	public BookmarkAdapter(Context context, Cursor cursor) {
		this.context = context;
		this.cursor = cursor;
	}

	@Override
	public int getCount() {
		return cursor != null ? cursor.getCount() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions; no stable ids are kept.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LinearLayout layout;
		// A recycled view is reused only if it is a LinearLayout; otherwise a share_bookmark row
		// is inflated without attaching it, because the list attaches it itself.
		if (view != null && (view instanceof LinearLayout)) {
			layout = (LinearLayout) view;
		} else {
			layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.share_bookmark,
					parent, false);
		}
		// The one shared cursor is moved to the row before each read, so the column values belong
		// to the position being drawn.
		cursor.moveToPosition(position);
		// 设置Bookmark标题
		String title = cursor.getString(0);
		TextView titleView = (TextView) layout.findViewById(R.id.browser_title);
		titleView.setText(title);
		// 设置Bookmark地址
		String url = cursor.getString(1);
		TextView urlView = (TextView) layout.findViewById(R.id.browser_url);
		urlView.setText(url);
		return layout;
	}
}
