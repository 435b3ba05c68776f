/*
 * Recolours the two tab buttons when the pager selects a page, so tapping a tab and swiping end
 * the same way. Page 0 gives the in-progress tab whitecolor and the finished tab bluecolor, and
 * page 1 swaps them. Any other position changes nothing.
 */
package com.aldeto.supai.browser.download;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.aldeto.supai.R;

public final class TabPageChangeListener implements OnPageChangeListener {

	final ExpandableListViewActivity activity;

	public TabPageChangeListener(ExpandableListViewActivity activity) {
		this.activity = activity;
	}

	public final void onPageScrollStateChanged(int state) {
		
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		if (position == 0){
			activity.tabInProgress.setTextColor(activity.getResources().getColor(R.color.whitecolor));
			activity.tabFinished.setTextColor(activity.getResources().getColor(R.color.bluecolor));
		}else if (position == 1){
			activity.tabInProgress.setTextColor(activity.getResources().getColor(R.color.bluecolor));
			activity.tabFinished.setTextColor(activity.getResources().getColor(R.color.whitecolor));
		}
	}
}
