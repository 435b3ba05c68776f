/*
 * Handles a click by snapping MainActivity's page scroller to the second screen, index 1.
 */
package com.aldeto.supai;

import android.view.View;

final class ShowSecondPageListener implements android.view.View.OnClickListener {

	ShowSecondPageListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.pageScroller.snapToScreen(1);
	}
	
	final MainActivity activity;
}
