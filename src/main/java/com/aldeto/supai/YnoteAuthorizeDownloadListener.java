/*
 * Download listener for the authorization WebView; its empty body means downloads started by the
 * page are ignored.
 */
package com.aldeto.supai;

import android.webkit.DownloadListener;

final class YnoteAuthorizeDownloadListener implements DownloadListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeDownloadListener(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	}

}
