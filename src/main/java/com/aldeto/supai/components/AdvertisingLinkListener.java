/*
 * Opens an advertisement link on click: a URL that passes CommonUtils.checkHttp is started through
 * the intent from CommonUtils.goUrl, and a failed check or no matching activity ends in a short
 * toast.
 */
package com.aldeto.supai.components;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

/**
 *
 * 实现对于链接点击事件的监听
 * com.aldeto.supai.components.AdvertisingLinkListener
 */
final class AdvertisingLinkListener implements View.OnClickListener {
	final AdvertisingView advertisingView;
	private final String url;

	AdvertisingLinkListener(AdvertisingView view, String url) {
		advertisingView = view;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.checkHttp(url)) {
			try {
				advertisingView.context.startActivity(CommonUtils.goUrl(url));
				// Returning here keeps the error toast from showing after a successful launch.
				return;
			} catch (ActivityNotFoundException e) {
			}
		}
		Toast.makeText(advertisingView.context, "无法打开链接！", Toast.LENGTH_SHORT).show();
	}
}
