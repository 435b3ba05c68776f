/*
 * Like the other market button: the dialog's own context starts the CommonUtils.goUrl intent, so
 * this listener holds no state.
 */
package com.aldeto.supai.utils;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 下载机锋市场: opens the market's APK link in the in-app browser.
 */
final class GfanClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Dialog) dialog).getContext().startActivity(
				CommonUtils.goUrl("http://down.gfan.com/gfan/product/a/gfanmobile/beta/GfanMobile_web157.apk"));
	}
}
