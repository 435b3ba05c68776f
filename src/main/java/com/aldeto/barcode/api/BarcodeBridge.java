/*
 * Declares only a constructor taking an Activity; it stores nothing.
 */
package com.aldeto.barcode.api;

import android.app.Activity;

/**
 * 条码扫描接口：以"barcode"的名字加到网页的JavaScript中。
 */
public final class BarcodeBridge {

	public BarcodeBridge(Activity activity) {
	}
}
