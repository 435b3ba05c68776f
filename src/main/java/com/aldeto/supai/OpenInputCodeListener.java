/*
 * Handles a click on MainActivity by opening InputCodeActivity with a plain explicit intent,
 * passing no extras.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class OpenInputCodeListener implements android.view.View.OnClickListener {

	OpenInputCodeListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, InputCodeActivity.class);
		activity.startActivity(intent);
	}
	
	final MainActivity activity;
}
