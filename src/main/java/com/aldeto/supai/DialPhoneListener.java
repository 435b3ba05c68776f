/*
 * Opens the system dialer with the hotline number shown on AboutActivity already filled in.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DialPhoneListener implements View.OnClickListener {
	final AboutActivity activity;

	DialPhoneListener(AboutActivity aboutActivity) {
		this.activity = aboutActivity;
	}

	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + this.activity.hotlineView.getText().toString());
		// ACTION_DIAL only prefills the number and the user still presses call, so no call
		// permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.activity.startActivity(intent);
	}
}
