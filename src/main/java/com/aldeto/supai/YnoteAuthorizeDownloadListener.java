package com.aldeto.supai;

import android.webkit.DownloadListener;

final class YnoteAuthorizeDownloadListener implements DownloadListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeDownloadListener(YnoteAuthorizeActivity ynoteauthorizeactivity) {
		activity = ynoteauthorizeactivity;
	}

	public final void onDownloadStart(String s, String s1, String s2, String s3, long l) {
	}

}
