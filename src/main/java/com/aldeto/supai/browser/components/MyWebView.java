/*
 * WebView that keeps its own progress counter and overrides getProgress, so callers read this
 * value instead of the platform's.
 */
package com.aldeto.supai.browser.components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 浏览器页面容器。记录当前页面的加载进度：页面开始或跳转时为0，加载完成时为100，
 * 其间由WebChromeClient通过setProgress更新。
 */
public class MyWebView extends WebView {

	/** 当前页面的加载进度(0-100) */
	private int progress = 0;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始加载新的链接，已加载的页面作废
	 */
	public void resetLoadedUrl() {
		// Same reset as notifyPageStarted: progress reads 0 until the new load's first progress
		// callback.
		progress = 0;
	}

	public void notifyPageStarted() {
		progress = 0;
	}

	public void notifyPageFinished() {
		progress = 100;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	@Override
	public int getProgress() {
		return progress;
	}

	public void doOnPause() {
		onPause();
	}

	public void doOnResume() {
		onResume();
	}
}
