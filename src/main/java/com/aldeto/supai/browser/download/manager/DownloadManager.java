/*
 * Eagerly created singleton holding in-progress downloads. getDownloadList returns the live list
 * itself, and no method here locks.
 */
package com.aldeto.supai.browser.download.manager;

import com.aldeto.supai.browser.download.list.DownloadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理(单例)：保存正在下载的项，浏览器加入，下载管理界面显示并移除。
 */
public final class DownloadManager {
	private static final DownloadManager instance = new DownloadManager();

	/** 正在下载的项，调用者直接修改这个列表 */
	private List<DownloadItem> downloadList = new ArrayList<DownloadItem>();

	public static DownloadManager getInstance() {
		return instance;
	}

	private DownloadManager() {
	}

	public final List<DownloadItem> getDownloadList() {
		return downloadList;
	}

	public final void addToDownload(DownloadItem item) {
		// No duplicate check is made here; since DownloadItem equality is by url, callers can test
		// contains first.
		downloadList.add(item);
	}
}
