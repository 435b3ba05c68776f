/*
 * Handles a click on MoreActivity by opening AboutActivity; no state is read or changed.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class MoreAboutListener implements android.view.View.OnClickListener {

	MoreAboutListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, com.aldeto.supai.AboutActivity.class); 
		activity.startActivity(intent); 
	}
	
	final MoreActivity activity;
}
