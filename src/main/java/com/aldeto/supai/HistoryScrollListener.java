/*
 * Gives the history list its load-more paging. onScroll records the position just past the last
 * visible row and the total row count. These two fields carry that state into
 * onScrollStateChanged, which compares them once scrolling stops.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.AbsListView;

final class HistoryScrollListener implements AbsListView.OnScrollListener {
	final TheirHistoryMoreActivity activity;

	HistoryScrollListener(TheirHistoryMoreActivity activity) {
		this.activity = activity;
	}

	private int scrollEnd;
	private int totalCount;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		scrollEnd = firstVisibleItem + visibleItemCount;
	    totalCount = totalItemCount;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // When scrolling stops with the last row visible (15 == 15 total), shows the footer
            // and loads the page after the last row shown.
            if(scrollEnd == totalCount) {
            	this.activity.footerProgress.setVisibility(View.VISIBLE);      
            	this.activity.footerText.setText("加载中......");
            	
            	// The code history id of the last loaded entry marks where the next page starts,
            	// so histories must hold at least one entry here.
            	this.activity.loadRemainListItem(this.activity.histories.get(this.activity.histories.size() - 1).getCodehistory().getCodehistoryid());
            }
        }
		// The adapter is refreshed on every scroll state change, not only after a load starts.
		activity.historyAdapter.notifyDataSetChanged();
	}

}
