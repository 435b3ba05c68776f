/*
 * Eagerly created singleton that hands each download event to every registered listener. All three
 * methods lock this one instance, so a listener added or removed from another thread waits until a
 * dispatch finishes.
 */
package com.aldeto.supai.browser.download.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载事件分发器(单例)：DownloadItem发出开始、进度、结束事件，下载管理界面接收。
 */
public final class DownloadEventDispatcher {
	private static final DownloadEventDispatcher instance = new DownloadEventDispatcher();

	private List<DownloadListener> listeners = new ArrayList<DownloadListener>();

	public static DownloadEventDispatcher getInstance() {
		return instance;
	}

	private DownloadEventDispatcher() {
	}

	public final synchronized void addDownloadListener(DownloadListener listener) {
		// Duplicates are ignored, so a listener registered twice is still called only once per
		// event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public final synchronized void removeDownloadListener(DownloadListener listener) {
		listeners.remove(listener);
	}

	public final synchronized void fireDownloadEvent(String eventType, Object eventData) {
		for (DownloadListener l : listeners) {
			l.onDownloadEvent(eventType, eventData);
		}
	}
}
