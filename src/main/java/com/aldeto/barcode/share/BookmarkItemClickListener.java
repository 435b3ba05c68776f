/*
 * Returns the tapped bookmark's title and URL to the caller as the activity result and closes the
 * picker.
 */
package com.aldeto.barcode.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BookmarkItemClickListener implements AdapterView.OnItemClickListener {

	final BookmarkPickerActivity activity;

	BookmarkItemClickListener(BookmarkPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// moveToPosition returns false for a position outside the cursor, and that case is
		// reported as a cancelled pick.
		if (activity.cursor.moveToPosition(position)) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			// Columns 0 and 1 follow the order of BOOKMARK_COLUMNS: title, then URL.
			intent.putExtra("title", activity.cursor.getString(0));
			intent.putExtra("url", activity.cursor.getString(1));
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			activity.setResult(Activity.RESULT_CANCELED);
		}
		// The picker closes after either outcome.
		activity.finish();
	}
}
