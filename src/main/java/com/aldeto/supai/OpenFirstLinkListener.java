/*
 * Opens LoginActivity's firstLinkUrl through CommonUtils.goUrl. Any exception while building or
 * starting the intent becomes a short toast instead of propagating.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

final class OpenFirstLinkListener implements android.view.View.OnClickListener {

	OpenFirstLinkListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		try {
			Intent intent = CommonUtils.goUrl(activity.firstLinkUrl);
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
		}
	}
	
	final LoginActivity activity;
}
