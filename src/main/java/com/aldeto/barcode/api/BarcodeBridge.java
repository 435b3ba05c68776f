package com.aldeto.barcode.api;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * 条码扫描接口：以"barcode"的名字加到网页的JavaScript中，网页调用barcode.scan()打开扫描界面。
 */
public final class BarcodeBridge {

	private final Activity activity;

	public BarcodeBridge(Activity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void scan() {
		activity.startActivity(new Intent("com.aldeto.supai.barcode.SCAN"));
	}
}
