/*
 * Handles a click by snapping MainActivity's page scroller to the first screen, index 0.
 */
package com.aldeto.supai;

import android.view.View;

final class ShowFirstPageListener implements android.view.View.OnClickListener {

	ShowFirstPageListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.pageScroller.snapToScreen(0);
	}
	
	final MainActivity activity;
}
