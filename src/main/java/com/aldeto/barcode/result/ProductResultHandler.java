/*
 * Offers in-app product lookup, system web search and custom search for a product code, each using
 * the normalized product ID. The custom search button sits last so getButtonCount can hide it when
 * no search URL is set.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;

import com.aldeto.supai.R;
import com.aldeto.supai.ShowProductActivity;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;

/**
 * 商品条码：查商品、网页搜索、自定义搜索
 */
public final class ProductResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_product_search,
			R.string.button_web_search,
			R.string.button_custom_product_search
	};

	public ProductResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		String productID = ((ProductParsedResult) getResult()).getNormalizedProductID();
		switch (index) {
		case 0:
			Intent intent = new Intent(getActivity(), ShowProductActivity.class);
			intent.putExtra("content", productID);
			launchIntent(intent);
			break;
		case 1:
			// ACTION_WEB_SEARCH hands the ID to whichever app provides web search.
			webSearch(productID);
			break;
		case 2:
			openURL(fillInCustomSearchURL(productID));
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_product;
	}
}
