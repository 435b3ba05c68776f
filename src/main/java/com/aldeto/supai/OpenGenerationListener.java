/*
 * Handles a click on MainActivity by starting GenerationMainActivity with a plain explicit intent,
 * passing no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class OpenGenerationListener implements android.view.View.OnClickListener {

	OpenGenerationListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, com.aldeto.supai.GenerationMainActivity.class);
		activity.startActivity(intent);
	}
	
	final MainActivity activity;
}
