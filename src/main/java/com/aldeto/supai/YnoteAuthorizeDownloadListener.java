package com.aldeto.supai;

import android.webkit.DownloadListener;

final class YnoteAuthorizeDownloadListener implements DownloadListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeDownloadListener(YnoteAuthorizeActivity ynoteauthorizeactivity) {
		activity = ynoteauthorizeactivity;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	}

}
