/*
 * Offers one action for a location result: index 0 opens the parsed geo URI with ACTION_VIEW in
 * whatever app handles it, and launchIntent shows a toast when none does.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldeto.supai.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;

/**
 * 地理位置：在地图中显示
 */
public final class GeoResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_show_map
	};

	public GeoResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		if (index == 0) {
			launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(((GeoParsedResult) getResult()).getGeoURI())));
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_geo;
	}
}
