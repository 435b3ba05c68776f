package com.aldeto.supai.browser.download;

import android.view.View;

import com.aldeto.supai.R;

public final class TabClickListener implements View.OnClickListener {

	final ExpandableListViewActivity activity;
	/**
	 * The constructor also sets currentTab. On click, the page is chosen from the view id, not
	 * from tab.
	 */
	public TabClickListener(ExpandableListViewActivity activity, int tab) {
		this.activity = activity;
		activity.currentTab = tab;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.tabInProgress) {
			activity.currentTab = 0;
			activity.viewPager.setCurrentItem(activity.currentTab);
		} else if (view.getId() == R.id.tabFinished) {
			activity.currentTab = 1;
			activity.viewPager.setCurrentItem(activity.currentTab);
		}
	}
}
