/*
 * Opens SetupActivity from MoreActivity; the listener keeps the activity only to build and start
 * that intent.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class MoreSettingListener implements android.view.View.OnClickListener {

	MoreSettingListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 打开设置界面
		Intent intent = new Intent(activity, com.aldeto.supai.SetupActivity.class); 
		activity.startActivity(intent); 
	}
	
	final MoreActivity activity;
}
