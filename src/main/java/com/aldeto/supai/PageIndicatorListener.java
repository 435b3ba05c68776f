/*
 * Keeps the page indicator dots in step with MainActivity's page scroller. The dot for the current
 * page gets the focused image and the others get the unfocused one.
 */
package com.aldeto.supai;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldeto.supai.base.PageChangeListener;

final class PageIndicatorListener implements PageChangeListener {

	PageIndicatorListener(MainActivity activity, ViewGroup indicatorGroup) {
		this.activity = activity;
		this.indicatorGroup = indicatorGroup;
		currentPage = 0;
	}

	public final void OnLastPageChangeListener(int lastpage) {
	}

	public final void OnPageChangeListener(int curpage) {
		// A repeat notice for the same page returns early. currentPage starts at 0, so a first
		// call with 0 redraws nothing.
		if (curpage != currentPage) {
			currentPage = curpage;
		} else
			return;
		int i = 0;
		do {
			// The loop bound is the scroller's child count, so indicatorGroup needs that many
			// ImageViews. For example, with 3 pages and curpage 1, dot 1 is focused and dots 0 and
			// 2 are not.
			if (i >= activity.pageScroller.getChildCount()) {
				return;
			}
			ImageView imageview = (ImageView) indicatorGroup.getChildAt(i);
			if (i == curpage) {
				imageview.setImageResource(R.drawable.indicator_focused);
			} else {
				imageview.setImageResource(R.drawable.indicator_unfocused);
			}
			i++;
		} while (true);
	}

	final MainActivity activity;
	private final ViewGroup indicatorGroup;
	private int currentPage;
}
