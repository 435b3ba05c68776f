/*
 * Opens FeedbackActivity from any Activity, since it accepts the base type, passing no extras and
 * expecting no result.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenFeedbackListener implements android.view.View.OnClickListener {

	OpenFeedbackListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, com.aldeto.supai.FeedbackActivity.class); 
		activity.startActivity(intent);
	}
	
	final Activity activity;
}
