/*
 * List adapter that reads the activity's shared histories list directly for its count and items.
 * Each row shows an entry's user nickname and scan date. Because the list is read live, whoever
 * changes it must call notifyDataSetChanged afterwards, as the load task and the scroll listener
 * do.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HistoryAdapter extends BaseAdapter {
	final TheirHistoryMoreActivity activity;

	HistoryAdapter(TheirHistoryMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.histories.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.activity.histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id. These ids stay stable because new entries are only
		// appended.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; the recycled convertView is not reused.
		LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.their_history_item, null);
		TextView text = (TextView)ll.findViewById(R.id.hi_content);
		TextView date = (TextView)ll.findViewById(R.id.hi_date);
		// Each entry needs non-null user info and code history for the row to be filled.
		text.setText(this.activity.histories.get(position).getUserinfo().getNickname());
		date.setText(this.activity.histories.get(position).getCodehistory().getScandate());
		return ll;
	}

}
