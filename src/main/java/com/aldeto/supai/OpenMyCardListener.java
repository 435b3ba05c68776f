/*
 * Handles a click on MainActivity by starting MyCardActivity with a plain explicit intent, passing
 * no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class OpenMyCardListener implements android.view.View.OnClickListener {

	OpenMyCardListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Intent intent = new Intent(activity, com.aldeto.supai.MyCardActivity.class);
		activity.startActivity(intent);
	}
	
	final MainActivity activity;
}
