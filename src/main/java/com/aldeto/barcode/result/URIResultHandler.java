/*
 * Opens a scanned web address in the built-in browser from the only button; any other index is
 * ignored.
 */
package com.aldeto.barcode.result;

import android.app.Activity;

import com.aldeto.supai.R;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.URIParsedResult;

/**
 * 网址：在内置浏览器中打开
 */
public final class URIResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_open_browser
	};

	public URIResultHandler(Activity activity, ParsedResult result) {
		super(activity, result, null, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		if (index == 0) {
			// getResult must be a URIParsedResult here, or the cast throws ClassCastException.
			openURL(((URIParsedResult) getResult()).getURI());
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_uri;
	}
}
