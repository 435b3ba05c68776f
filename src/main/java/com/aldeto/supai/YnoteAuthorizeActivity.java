/*
 * Runs an in-app web browser that opens the http or https URL carried by the launching intent, and
 * closes itself when there is no network or no URL. Toolbar buttons and the Back key drive the
 * MyWebView. The activity registers with the WebEventBus singleton, so page events refresh the
 * back/forward buttons and progress bar. EVT_VND_URL and EVT_MAILTO_URL links are handed to other
 * apps, with a dialog when none can open them.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.barcode.api.BarcodeBridge;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.browser.components.MyWebView;
import com.aldeto.supai.browser.common.AppPreferences;
import com.aldeto.supai.browser.common.WebEventBus;
import com.aldeto.supai.browser.common.WebEventListener;
import com.aldeto.supai.browser.util.UrlUtils;
import com.aldeto.supai.utils.CommonUtils;

public class YnoteAuthorizeActivity extends BaseActivity implements View.OnTouchListener, WebEventListener {
    MyWebView webView;
    ProgressBar progressBar;
    TextView titleView;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton refreshButton;
    private ImageButton closeButton;
    /**
     * 工具栏
     */
    private LinearLayout toolbarLayout;

    /**
     * Steps the web view back one page, or finishes the activity when there is no history. Does
     * nothing if webView was never assigned.
     */
    public void downloadAfter() {
        if (this.webView != null) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                this.finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @see WebEventListener
     */
    @Override
    public void onWebEvent(String eventCode, Object obj) {
        // All six events refresh the toolbar, and only the two link events also launch an Intent.
        // eventCode must be non-null, and obj must be the URL string.
        if (eventCode.equals("EVT_WEB_ON_PAGE_FINISHED")) {
            updateToolbarState();
        } else if (eventCode.equals("EVT_WEB_ON_PAGE_STARTED")) {
            updateToolbarState();
        } else if (eventCode.equals("EVT_WEB_ON_URL_LOADING")) {
            updateToolbarState();
        } else if (eventCode.equals("EVT_VND_URL")) {
            updateToolbarState();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) obj)));
            } catch (Exception e) {
                // Any exception from startActivity, not only a missing handler, shows this dialog
                // with the URL formatted into app_not_found.
                new AlertDialog.Builder(this).setTitle(R.string.appName)
                        .setMessage(String.format(getString(R.string.app_not_found), (String) obj))
                        .setPositiveButton(android.R.string.ok, new YnoteAuthorizeNoopListener(this))
                        .setCancelable(true).create().show();
            }
        } else if (eventCode.equals("EVT_MAILTO_URL")) {
            updateToolbarState();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) obj)));
            } catch (ActivityNotFoundException e) {
                // Here only ActivityNotFoundException is caught, so other exceptions from
                // startActivity propagate.
                new AlertDialog.Builder(this).setTitle(R.string.appName)
                        .setMessage(String.format(getString(R.string.app_not_found), (String) obj))
                        .setPositiveButton(android.R.string.ok, new YnoteAuthorizeNoopListener(this))
                        .setCancelable(true).create().show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, which is why it precedes even super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Points the shared AppPreferences singleton at this app's default preferences before any
        // view is set up.
        AppPreferences.getInstance().setPreferences(PreferenceManager.getDefaultSharedPreferences(this));

        setProgressBarVisibility(true);

        setContentView(R.layout.ynote_authorize);
        toolbarLayout = (LinearLayout) findViewById(R.id.ynote_authorize_toolbar);
        webView = (MyWebView) findViewById(R.id.ynote_authorize_webview);
        titleView = (TextView) findViewById(R.id.ynote_authorize_title);
        progressBar = (ProgressBar) findViewById(R.id.ynote_authorize_progressbar);
        // Progress runs from 0 to 100, and updateToolbarState treats both ends as idle.
        progressBar.setMax(100);
        backButton = (ImageButton) findViewById(R.id.ynote_authorize_webview_back);
        backButton.setOnClickListener(new YnoteAuthorizeHelperClickListener(this));

        forwardButton = (ImageButton) findViewById(R.id.xzhs_webview_forward);
        forwardButton.setOnClickListener(new YnoteAuthorizeSecondClickListener(this));

        refreshButton = (ImageButton) findViewById(R.id.xzhs_webview_refresh);
        refreshButton.setOnClickListener(new YnoteAuthorizeReloadListener(this));

        closeButton = (ImageButton) findViewById(R.id.xzhs_webview_close);
        closeButton.setOnClickListener(new YnoteAuthorizeCloseListener(this));

        webView.setWebViewClient(new YnoteAuthorizeWebViewClient(this));
        webView.setOnTouchListener(this);
        // Exposes a BarcodeBridge to page JavaScript under the name barcode, for every page this
        // view loads.
        webView.addJavascriptInterface(new BarcodeBridge(this), "barcode");

        webView.setDownloadListener(new YnoteAuthorizeDownloadListener(this));
        webView.setWebChromeClient(new YnoteAuthorizeChromeClient(this, this));
        // Paired with removeWebListener in onDestroy; bus events reach onWebEvent until then.
        WebEventBus.getInstance().addWebListener(this);

        // With no network the activity finishes at once, after every listener is registered, and
        // onDestroy still removes them.
        if (!CommonUtils.isConnectedNet(this)) {
            ShowToast("未连接网络，无法访问");
            finish();
        } else {
            Intent intent = getIntent();
            // A launch without a data URI also finishes immediately after a toast.
            if (intent.getData() != null) {
                loadIntentUrl(intent);
            } else {
                Toast.makeText(this, "无需要打开的页面，自动关闭浏览器", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the web view is cleared, so no bus event arrives during teardown.
        WebEventBus.getInstance().removeWebListener(this);

        if (webView != null) {
            // clearCache(true) removes disk-cached files as well as the memory cache.
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back walks the web history first. Only when there is none does the default handling take
        // over, which normally finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent without data is ignored and the current page stays. With data, its URL
        // loads into the existing web view.
        if (intent.getData() != null) {
            loadIntentUrl(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        webView.doOnPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.doOnResume();
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch to the web view's normal handling.
        return false;
    }

    private void loadIntentUrl(Intent intent) {
        String url = intent.getDataString();
        // Only http and https strings are loaded, and anything else from the intent is silently
        // ignored.
        if ((URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) && url != null && url.length() > 0) {
            // Strings that UrlUtils accepts as URLs are normalised by checkUrl, and any other
            // string becomes a search URL.
            if (UrlUtils.isUrl(url)) {
                url = UrlUtils.checkUrl(url);
            } else {
                url = UrlUtils.getSearchUrl(this, url);
            }
            webView.loadUrl(url);
        }
    }

    private void updateToolbarState() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
        // The bar shows only mid-load: progress 45 shows it, while 0 or 100 hides it.
        if (progressBar.getProgress() != 100 && progressBar.getProgress() != 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the web view has no page behind it.
     */
    static void goBack(YnoteAuthorizeActivity activity) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }

    /**
     * Does nothing when the web view has no page ahead of it.
     */
    static void goForward(YnoteAuthorizeActivity activity) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
