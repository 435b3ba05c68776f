/*
 * Dialog button handler: it starts the intent built by CommonUtils.goUrl from the dialog's own
 * context, so it needs no stored Context.
 */
package com.aldeto.supai.utils;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 下载安智市场: opens the market's APK link in the in-app browser.
 */
final class AnzhiClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Dialog) dialog).getContext().startActivity(
				CommonUtils.goUrl("http://m.anzhi.com/redirect.php?do=dlapk&puid=97"));
	}
}
