/*
 * Starts BookmarkPickerActivity from UrlActivity rather than from the listener, so the picked
 * address comes back to that activity's onActivityResult.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

import com.aldeto.barcode.share.BookmarkPickerActivity;

/**
 * 从浏览器书签中选择网址，结果（"url"）以请求码0返回
 */
final class BookmarkPickClickListener implements View.OnClickListener {
	final UrlActivity activity;

	BookmarkPickClickListener(UrlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BookmarkPickerActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
