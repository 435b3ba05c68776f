/*
 * Handles a click on MainActivity by starting ExpressDeliveryActivity with a plain explicit
 * intent, passing no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class OpenExpressDeliveryListener implements android.view.View.OnClickListener {

	OpenExpressDeliveryListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		final Intent intent = new Intent(activity, ExpressDeliveryActivity.class);
		activity.startActivity(intent);
	}
	
	final MainActivity activity;
}
