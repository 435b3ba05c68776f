/*
 * Shows a header and, beneath it, a list of other users' scan history built from TheirHistoryData.
 * The constructor adds the header once, and each setData rebuilds only the list. Clicks on the
 * header's show-more text reach the registered MoreInfoListener through
 * TheirHistoryMoreInfoListener. raiseShowTheirHistory forwards a row to the TheirHistoryListener
 * when one is set.
 */
package com.aldeto.supai.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.control.ControlView;
import com.aldeto.supai.control.MoreInfoListener;
import com.aldeto.supai.control.TheirHistoryListener;
import com.aldeto.supai.model.ContentData;
import com.aldeto.supai.model.ScannerHistory;
import com.aldeto.supai.model.TheirHistoryData;

/**
 * 浏览历史记录控件
 * com.aldeto.supai.components.TheirHistory
 */
public class TheirHistory extends ControlView {

	private TheirHistoryListener historyListener;
	private MoreInfoListener moreInfoListener;
	private Context context;
	private LinearLayout headerView;
	private LinearLayout historyList;

	/**
	 * Builds the list of scan history rows under the header. setData calls it, so it runs once for
	 * each data assignment, and each run replaces the list the previous one added.
	 */
	@Override
	public void initControl() {
		// The previous list is removed before a fresh one is built, so repeated setData calls
		// never stack lists.
		removeView(historyList);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		historyList = new LinearLayout(this.context);
		historyList.setOrientation(LinearLayout.VERTICAL);
		historyList.setLayoutParams(layoutParams);
		// With no data the method stops here, leaving the header alone and no list shown.
		if (getData() == null) {
			return;
		}

		// The show-more listener is attached only once data exists.
		this.headerView.findViewById(R.id.tv_show_more)
				.setOnClickListener(new TheirHistoryMoreInfoListener(this));
		ScannerHistory[] array = ((TheirHistoryData) getData())
				.getScannerHistory();
		if (array == null || array.length <= 0) {
			return;
		}
		// tv_no_from, found inside the header, is hidden only when there is at least one entry.
		findViewById(R.id.tv_no_from).setVisibility(View.GONE);
		for (int i = 0; i < array.length; i++) {
			LinearLayout layoutItem = (LinearLayout) LayoutInflater.from(
					this.context)
					.inflate(R.layout.ly_payment_their_history, null);
			TextView tvNickname = (TextView) layoutItem
					.findViewById(R.id.their_history_name);
			tvNickname.setText(array[i].getUserinfo().getNickname());
			tvNickname
					.setOnClickListener(new TheirHistoryEntryListener(this));
			((TextView) layoutItem.findViewById(R.id.tv_scan_date))
					.setText(array[i].getCodehistory().getScandate());
			historyList.addView(layoutItem);
			// Dividers go only between rows, so three entries give five children: row, divider,
			// row, divider, row.
			if (i != array.length - 1) {
				View divider = new View(context);
				divider.setBackgroundResource(R.drawable.bg_main_divider);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				lp.topMargin = 3;
				lp.bottomMargin = 3;
				divider.setLayoutParams(lp);
				historyList.addView(divider);
			}
		}
		// The list is added last, so it sits below the header.
		addView(historyList);
	}

	/**
	 * The header is inflated and added here, so it is always the first child and stays when
	 * initControl swaps the list.
	 */
	public TheirHistory(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);

		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.ly_payment_their_history_head, null);
		addView(headerView);
	}

	/**
	 * Does nothing when no MoreInfoListener is set; raiseShowTheirHistory behaves the same way
	 * with its own listener.
	 */
	public void showMoreInfo(Object data) {
		if (moreInfoListener != null) {
			moreInfoListener.onShowMoreInfo(data);
		}
	}

	public void raiseShowTheirHistory(ScannerHistory history, Object data) {
		if (historyListener != null) {
			historyListener.onTheirHistory(history, data);
		}
	}

	@Override
	public void setData(ContentData data) {
		super.setData(data);
		initControl();
	}

	public void setMoreInfoListener(MoreInfoListener moreInfoListener) {
		this.moreInfoListener = moreInfoListener;
	}

	public void setTheirHistorylistener(TheirHistoryListener theirHistoryListener) {
		this.historyListener = theirHistoryListener;
	}

}
