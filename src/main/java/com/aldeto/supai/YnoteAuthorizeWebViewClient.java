/*
 * Checks every navigation in the authorization WebView for the OAuth callback address and returns
 * its query parameters to the calling activity.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.UrlUtils;

import java.util.Map;

final class YnoteAuthorizeWebViewClient extends WebViewClient {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeWebViewClient(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		// OAuth callback: hand token and verifier back to the caller
		if (CommonUtils.checkMatch("http://d.callback.example", url)) {
			// A parameter missing from the callback URL's query gives a null from the map and so a
			// null extra.
			Map<String, String> map = UrlUtils.urlRequest(url);
			String token = map.get("oauth_token");
			String verifier = map.get("oauth_verifier");
			Intent intent = new Intent();
			intent.putExtra("oauth_token", token);
			intent.putExtra("oauth_verifier", verifier);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// Other URLs load in the same view; returning true in both branches keeps the WebView
			// from handling the link itself.
			webview.loadUrl(url);
		}
		return true;
	}

}
