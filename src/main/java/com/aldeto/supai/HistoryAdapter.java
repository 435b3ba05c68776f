package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.model.ScannerHistory;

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
	public Object getItem(int arg0) {
		return this.activity.histories.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is simply the position.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// A new row is inflated on every call; the recycled view arg1 is not reused.
		LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.their_history_item, null);
		TextView text = (TextView)ll.findViewById(R.id.hi_content);
		TextView date = (TextView)ll.findViewById(R.id.hi_date);
		// Each history entry needs non-null userinfo and codehistory.
		text.setText(((ScannerHistory) this.activity.histories.get(arg0)).getUserinfo().getNickname());
		date.setText(((ScannerHistory) this.activity.histories.get(arg0)).getCodehistory().getScandate());
		return ll;
	}

}
