/*
 * Offers book lookup, product lookup and custom search for an ISBN, all keyed on the ISBN text.
 * The first two open in-app screens but pass the ISBN under different extra names. The custom
 * search button is last, so getButtonCount hides it while no custom search URL is set.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;

import com.aldeto.supai.R;
import com.aldeto.supai.ShowDouBookActivity;
import com.aldeto.supai.ShowProductActivity;
import com.google.zxing.Result;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;

/**
 * 图书 ISBN：查图书、查商品、自定义搜索
 */
public final class ISBNResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_book_search,
			R.string.button_product_search,
			R.string.button_custom_product_search
	};

	public ISBNResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		String isbn = ((ISBNParsedResult) getResult()).getISBN();
		Intent intent;
		switch (index) {
		case 0:
			intent = new Intent(getActivity(), ShowDouBookActivity.class);
			intent.putExtra("bookIsbn", isbn);
			launchIntent(intent);
			break;
		case 1:
			intent = new Intent(getActivity(), ShowProductActivity.class);
			intent.putExtra("content", isbn);
			launchIntent(intent);
			break;
		case 2:
			// The ISBN is URL-encoded in place of %s, and the barcode format replaces %f.
			openURL(fillInCustomSearchURL(isbn));
			break;
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_isbn;
	}
}
