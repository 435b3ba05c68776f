/*
 * Opens the dialer prefilled with the number shown in aboutActivity's faxView. ACTION_DIAL only
 * fills in the number; the user still has to place the call.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打电话
 */
final class DialClickListener implements View.OnClickListener {
	final AboutActivity aboutActivity;

	DialClickListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:"
				+ aboutActivity.faxView.getText().toString());
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		aboutActivity.startActivity(it);
	}
}
