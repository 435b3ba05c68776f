/*
 * Serves as the fallback for plain text and for any type without its own handler. It searches the
 * displayed text either on the web or through the custom search URL.
 */
package com.aldeto.barcode.result;

import android.app.Activity;

import com.aldeto.supai.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * 文本（及其他未单列的类型）：网页搜索、自定义搜索
 */
public final class TextResultHandler extends ResultHandler {
	/**
	 * Index 0 is the web search and index 1 the custom search, matching the switch in
	 * handleButtonPress.
	 */
	private static final int[] buttons = {
			R.string.button_web_search,
			R.string.button_custom_product_search
	};

	public TextResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		// 不转换类型：车票、VIN 等也走这里
		String text = getResult().getDisplayResult();
		switch (index) {
		case 0:
			webSearch(text);
			break;
		case 1:
			openURL(fillInCustomSearchURL(text));
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_text;
	}
}
