/*
 * Routes WebView navigation, page lifecycle, load errors and form resubmission for one Activity.
 * shouldOverrideUrlLoading tests each URL in a fixed order: the vnd. and search-action prefixes,
 * then the kind of element last touched, then WapiLauncher. Only after all of these fail is the
 * URL left for the WebView to load. Page start and finish go first to the MyWebView and then to
 * the WebEventBus singleton as named events. A form resubmission stores the WebView's two reply
 * messages in package-visible fields, and the three dialog listeners read them from there.
 */
package com.aldeto.supai.browser.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.common.AppPreferences;
import com.aldeto.supai.browser.common.WebEventBus;
import com.aldeto.supai.browser.util.Constants;
import com.aldeto.supai.browser.util.WapiLauncher;

public final class BrowserWebViewClient  extends WebViewClient {
	
	/**
	 * Used to start the dial intent, show toasts, run the WapiLauncher check and build the
	 * resubmission dialog.
	 */
	Activity activity;

    public BrowserWebViewClient(Activity activity) {
        this.activity = activity;
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = false;
        try {
            // The hit test describes the element the user last touched, not the URL, so the mail
            // and phone branches depend on the tap. With no view or no result the type is
            // UNKNOWN_TYPE and those branches are skipped.
            int hitTestType = view != null && view.getHitTestResult() != null ?
                    view.getHitTestResult().getType() : WebView.HitTestResult.UNKNOWN_TYPE;
            if (url.startsWith("vnd.")) {
                WebEventBus.getInstance().fireWebEvent("EVT_VND_URL", url);
                result = true;
            } else if (url.startsWith("action:search?q=")) {
                // replace removes every occurrence of the prefix, so "action:search?q=cats" yields
                // "cats".
                String keyword = url.replace("action:search?q=", "");
                String searchUrl = AppPreferences.getInstance().getPreferences()
                        .getString("GeneralSearchUrl", Constants.URL_SEARCH_BAIDU);
                // The keyword fills the stored pattern's format specifier. A pattern without a
                // specifier is loaded unchanged and the keyword is ignored.
                keyword = String.format(searchUrl, keyword);
                view.loadUrl(keyword);
                result = true;
            }else if (hitTestType == WebView.HitTestResult.EMAIL_TYPE) {
                // mail links are handed to the event bus
                WebEventBus.getInstance().fireWebEvent("EVT_MAILTO_URL", url);
                result = true;
            } else if (hitTestType == WebView.HitTestResult.PHONE_TYPE) {
                try {
                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    activity.startActivity(dial);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "拨打电话失败", Toast.LENGTH_SHORT).show();
                }
                result = true;
            } else if (WapiLauncher.canWAPI(activity, url)) {
                result = true;
            } else {
                ((MyWebView) view).resetLoadedUrl();
                WebEventBus.getInstance().fireWebEvent("EVT_WEB_ON_URL_LOADING", url);
            }
        } catch (Exception e) {
        	Log.d("MyWebViewclient", e.getLocalizedMessage());
        }
        // true means the URL was handled here and the WebView will not load it.
        return result;
	}

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ((MyWebView) view).notifyPageStarted();
        WebEventBus.getInstance().fireWebEvent("EVT_WEB_ON_PAGE_STARTED", url);
        super.onPageStarted(view, url, favicon);
    }

    public final void onPageFinished(WebView view, String url) {
        ((MyWebView) view).notifyPageFinished(); // webview也需要知道页面加载完成事件，
        WebEventBus.getInstance().fireWebEvent("EVT_WEB_ON_PAGE_FINISHED", url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
        // Stopping first keeps the failed load from going on before the local error page replaces
        // it.
        view.stopLoading();
        view.clearView();
        view.loadUrl("file:///android_asset/html/error.html");
    }

    Message cancelMessage;
    Message resendMessage;

    @Override
    public final void onFormResubmission(WebView view, Message donotResend, Message resend) {
        // The WebView waits for one of these two messages. Each dialog listener sends at most one
        // and then clears both fields, so a later answer sends nothing.
        cancelMessage = donotResend;
        resendMessage = resend;
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("您尝试查看的网页中包含已经提交的数据（“POSTDATA”）。"
                        + "如果您重新发送这些数据，系统会重复该网页上的表单所执行过的一切操作（如搜索或在线购买）。")
                .setPositiveButton(R.string.ext_yes, new FormResubmitPositiveListener(this))
                .setNegativeButton(R.string.ext_cancel, new FormResubmitNegativeListener(this))
                .setOnCancelListener(new FormResubmitCancelListener(this)).show();
    }

}
