/*
 * Opens the dialer with the number shown in dialHotlineView, read at click time. ACTION_DIAL only
 * fills in the number and leaves placing the call to the user.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TrainDialClickListener implements View.OnClickListener{
	
	final ShowTrainTicketsActivity activity;

	TrainDialClickListener(ShowTrainTicketsActivity activity){

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		Uri uri = Uri.parse("tel:" + this.activity.dialHotlineView.getText().toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.activity.startActivity(intent);
	}
}
