/*
 * Click handler that hides its AdvertisingView with GONE, so the view also gives up its layout
 * space instead of leaving a blank area.
 */
package com.aldeto.supai.components;

import android.view.View;

/**
 * 消失点击时间监听
 * com.aldeto.supai.components.AdvertisingDismissListener
 */
final class AdvertisingDismissListener implements View.OnClickListener {

	AdvertisingDismissListener(AdvertisingView view) {
		this.advertisingView = view;
	}

	@Override
	public final void onClick(View view) {
		advertisingView.setVisibility(View.GONE);
	}

	final AdvertisingView advertisingView;
}
