package com.aldeto.supai.browser.download.event;

/**
 * 下载事件监听器，由DownloadEventDispatcher注册并通知。
 */
public interface DownloadListener {
	/**
	 * 事件在主线程上按注册顺序通知
	 */
	void onDownloadEvent(String eventType, Object eventData);
}
