/*
 * Opens an image picker built by CommonUtils.goLocalImage, with the pick returned to MainActivity
 * under photoRequestCode.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

import com.aldeto.supai.utils.CommonUtils;

final class PickLocalImageListener implements android.view.View.OnClickListener {

	PickLocalImageListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Intent intent = CommonUtils.goLocalImage(activity);
		activity.startActivityForResult(intent, activity.photoRequestCode);
	}
	
	final MainActivity activity;
}
