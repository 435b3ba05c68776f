/*
 * Handles a click on MainActivity by starting ChatHallActivity with a plain explicit intent,
 * passing no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class OpenChatHallListener implements android.view.View.OnClickListener {

	OpenChatHallListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity,
				ChatHallActivity.class);
			activity.startActivity(intent); // 开始跳转
	}
	
	final MainActivity activity;
}
