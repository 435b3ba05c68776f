/*
 * Runs a single MyWebView as an in-app browser for an http or https URL from the launching intent,
 * with a toolbar for back, forward, reload and close. onCreate wires the view's clients, context
 * menu, download listener and JavaScript bridge, then registers with WebEventBus so page events
 * arriving in onWebEvent refresh the toolbar and progress bar. Menu actions funnel into
 * loadInputUrl, downloadFile or imageJiema; the QR path screenshots the window, sends it to a crop
 * activity and decodes the returned bitmap in onActivityResult. onDestroy unregisters from the bus
 * and wipes the WebView's cache, history and form data.
 */
package com.aldeto.supai.browser;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnCreateContextMenuListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

import com.aldeto.barcode.api.BarcodeBridge;
import com.aldeto.barcode.decode.BarcodeDecoder;
import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.browser.common.AppPreferences;
import com.aldeto.supai.browser.common.WebEventBus;
import com.aldeto.supai.browser.common.WebEventListener;
import com.aldeto.supai.browser.util.BrowserUtils;
import com.aldeto.supai.browser.util.UrlUtils;
import com.aldeto.supai.browser.components.BrowserWebViewClient;
import com.aldeto.supai.browser.components.MyWebView;
import com.aldeto.supai.browser.download.ExpandableListViewActivity;
import com.aldeto.supai.browser.download.manager.DownloadManager;
import com.aldeto.supai.browser.download.list.DownloadItem;
import com.aldeto.supai.browser.download.storage.DownloadDatabase;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.Result;

/**
 * Touches are observed only to be passed on, and page events come in through the WebEventListener
 * callback.
 */
public class BrowserActivity extends BaseActivity implements OnTouchListener,
        WebEventListener {

    /**
     * Context and options menus share one id space: MENU_SELECT_TEXT and MENU_JIEMA are handled
     * both in onContextItemSelected and in onMenuItemSelected.
     */
    private static final int MENU_OPEN_IN_NEW_WINDOW = 2;
    private static final int MENU_COPY_LINK_URI = 4;
    private static final int MENU_OPEN_WITH = 3;
    private static final int MENU_SEND_LINK = 5;
    private static final int MENU_SELECT_TEXT = 6;
    private static final int MENU_JIEMA = 7;
    private static final int MENU_DOWNLOAD_MANAGER = 8;

    /**
     * Used as the group id of context menu items; the extra key "EXTRA_ID_URL" is a separate
     * string that only shares the name.
     */
    private static final int EXTRA_ID_URL = 0;

    /**
     * Package-visible request code for a file pick, answered in onActivityResult through
     * uploadMessage.
     */
    static final int FILE_SELECTED = 12;

    /**
     * Request code for the crop activity started by imageJiema; its result is decoded as a
     * barcode.
     */
    private static final int RCI_SELECTED = 13;

    private static final String GOOGLE_GWT_URL_SEARCH = "http://www.google.com/gwt/x?u=%s";

    private LinearLayout toolbar;
    MyWebView webView;
    TextView titleView;
    ProgressBar progressBar;
    /**
     * Pending file-chooser callback, answered once and set back to null in onActivityResult.
     */
    ValueCallback<Uri> uploadMessage;

    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton reloadButton;
    private ImageButton closeButton;

    @Override
    protected void onCreate(Bundle icicle) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);

        // The preference singleton is filled before any client below is created, in case they read
        // it.
        AppPreferences.getInstance().setPreferences(PreferenceManager.getDefaultSharedPreferences(this));

        setProgressBarVisibility(true);
        setContentView(R.layout.browser_main);

        toolbar = (LinearLayout) findViewById(R.id.browser_toolbar);
        // 浏览器容器
        webView = (MyWebView) findViewById(R.id.browser_webview);

        titleView = (TextView) findViewById(R.id.browser_titleView);
        progressBar = (ProgressBar) findViewById(R.id.browser_progressbar);
        // Progress runs 0 to 100; updateNavigationState treats both ends as idle and hides the
        // bar.
        progressBar.setMax(100);

        backButton = (ImageButton) findViewById(R.id.buttonBack);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        forwardButton = (ImageButton) findViewById(R.id.buttonForward);
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        reloadButton = (ImageButton) findViewById(R.id.buttonReload);
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });

        closeButton = (ImageButton) findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing leads to onDestroy, which clears the WebView's cache and history.
                finish();
            }
        });

        // 给页面设置WebViewClient
        webView.setWebViewClient(new BrowserWebViewClient(this));
        // onTouch always returns false, so this registration never consumes a touch.
        webView.setOnTouchListener(this);

        // 条码扫描接口。Before 4.2 a page's scripts reach every public method of the object, getClass
        // included, so the bridge is added from 4.2 on only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new BarcodeBridge(this), "barcode");
        }

        // 创建上下文菜单
        webView
                .setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v,
                                                    ContextMenu.ContextMenuInfo menuInfo) {

                        // v is the view this listener was attached to, so the cast always holds.
                        WebView webView = (WebView) v;
                        WebView.HitTestResult hitResult = webView.getHitTestResult();
                        int type = hitResult.getType();

                        // Any link hit, including an image inside a link, gives the link URL as
                        // the extra; one intent carrying it under "EXTRA_ID_URL" is shared by all
                        // three items so onContextItemSelected can read it back.
                        if (type == WebView.HitTestResult.ANCHOR_TYPE
                                || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                                || type == WebView.HitTestResult.SRC_ANCHOR_TYPE
                                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            Intent intent = new Intent();
                            intent.putExtra("EXTRA_ID_URL", hitResult.getExtra());

                            menu
                                    .add(EXTRA_ID_URL, MENU_OPEN_IN_NEW_WINDOW, 0, R.string.Main_MenuOpen)
                                    .setIntent(intent);
                            menu
                                    .add(EXTRA_ID_URL, MENU_COPY_LINK_URI, 0, R.string.Main_MenuCopyLinkUrl)
                                    .setIntent(intent);
                            // MENU_OPEN_WITH is labelled as download and leads to downloadFile.
                            menu
                                    .add(EXTRA_ID_URL, MENU_OPEN_WITH, 0, R.string.Main_MenuDownload)
                                    .setIntent(intent);
                            menu.setHeaderTitle(hitResult.getExtra());

                        } else if (hitResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                            Intent intent = new Intent();
                            intent.putExtra("EXTRA_ID_URL", hitResult.getExtra());

                            menu
                                    .add(EXTRA_ID_URL, MENU_OPEN_IN_NEW_WINDOW, 0, R.string.Main_MenuViewImage)
                                    .setIntent(intent);
                            menu
                                    .add(EXTRA_ID_URL, MENU_COPY_LINK_URI, 0, R.string.Main_MenuCopyImageUrl)
                                    .setIntent(intent);
                            menu
                                    .add(EXTRA_ID_URL, MENU_OPEN_WITH, 0, R.string.Main_MenuDownloadImage)
                                    .setIntent(intent);
                            menu.setHeaderTitle(hitResult.getExtra());

                        } else if (hitResult.getType() == WebView.HitTestResult.EMAIL_TYPE) {
                            Intent openWithIntentEmail = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("mailto:" + hitResult.getExtra()));
                            openWithIntentEmail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            menu
                                    .add(EXTRA_ID_URL, MENU_SEND_LINK, 0,
                                            R.string.menu_send_email).setIntent(
                                            openWithIntentEmail);
                            Intent intentEmail = new Intent();
                            intentEmail.putExtra("EXTRA_ID_URL", hitResult
                                    .getExtra());
                            menu.add(EXTRA_ID_URL, MENU_COPY_LINK_URI, 0,
                                    R.string.menu_copy_email_address).setIntent(
                                    intentEmail);
                            menu.setHeaderTitle(hitResult.getExtra());
                        }
                    }
                });

        // 文件下载
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url,
                                        final String userAgent, final String contentDisposition,
                                        final String mimetype, final long contentLength) {
                // A null mimetype throws inside the try and leaves extension null; "video/mp4"
                // gives ["video", "mp4"].
                String[] extension = null;
                try {
                    extension = mimetype.trim().split(("/"));
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
                try {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(BrowserActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("检测到文件，请选择方式");
                    dialog.setPositiveButton("下载",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    downloadFile(url, contentDisposition,
                                            contentLength);
                                }
                            });
                    // Play is offered only for video or audio, e.g. "audio/mpeg" with no
                    // Content-Disposition gets Play, Download and Cancel.
                    if ((extension != null) && (extension[0] != null)
                            && ((extension[0].trim().equals("video")) || (extension[0]
                            .trim().equals("audio")))) {
                        // Case-insensitive test that the header begins with the 10 characters
                        // "attachment"; an attachment gets only Download and Cancel.
                        if ((contentDisposition == null)
                                || !contentDisposition.regionMatches(true, 0,
                                "attachment", 0, 10)) {
                            dialog.setNeutralButton("播放",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // Both catch branches show the same toast, so any
                                            // failure to start a player ends the same way.
                                            try {
                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW);
                                                intent.setDataAndType(Uri
                                                        .parse(url), mimetype);
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast
                                                        .makeText(
                                                                BrowserActivity.this,
                                                                "系统不支持播放此文件",
                                                                Toast.LENGTH_SHORT)
                                                        .show();
                                            } catch (Exception e) {
                                                Toast
                                                        .makeText(
                                                                BrowserActivity.this,
                                                                "系统不支持播放此文件",
                                                                Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }
                                    });
                        }
                    }
                    // Cancel does nothing beyond closing the dialog.
                    dialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    // Any exception while building the dialog is swallowed, so the prompt simply
                    // does not appear.
                    dialog.create().show();
                } catch (Exception e) {
                }
            }
        });

        webView.setWebChromeClient(new BrowserChromeClient(this, this));

        // Paired with removeWebListener in onDestroy.
        WebEventBus.getInstance().addWebListener(this);

        // Without a network the activity shows a toast and closes before loading anything.
        if (!CommonUtils.isConnectedNet(this)) {
            ShowToast("未连接网络，无法访问");
            finish();
        } else {
            Intent intent = getIntent();
            // A launch without data closes the browser at once with a toast.
            if(intent.getData() != null) {
                handleIntent(intent);
            }  else {
                Toast.makeText(this, "无需要打开的页面，自动关闭浏览器", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Called on every page event; e.g. progress 45 shows the bar, while 0 or 100 hides it.
     */
    private void updateNavigationState() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
        if((progressBar.getProgress() != 100) && (progressBar.getProgress() != 0)) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the intent's URL if it is an http or https URL.
     *
     * @param intent the intent.
     */
    private void handleIntent(Intent intent) {
        String url = intent.getDataString();
        if (!URLUtil.isHttpsUrl(url) && !URLUtil.isHttpUrl(url)) {
          return;
        }
        loadInputUrl(url);
    }

    /**
     * load the web page for the input URL string.
     *
     * @param url the input URL string.
     */
    private void loadInputUrl(String url) {

        // Null or empty input is ignored and nothing loads.
        if (url != null && url.length() > 0) {
            String convertedURI = url;

            // Text that UrlUtils does not accept as a URL becomes a search URL instead.
            if (UrlUtils.isUrl(url)) {
                convertedURI = UrlUtils.checkUrl(url);
            } else {
                convertedURI = UrlUtils.getSearchUrl(this, url);
            }

            // Listed URLs are put into GOOGLE_GWT_URL_SEARCH in place of %s; the startsWith test
            // keeps an already wrapped URL from being wrapped again.
            if (!convertedURI.startsWith("http://www.google.com/gwt/x?u=") &&
                    UrlUtils.checkInMobileViewUrlList(this, convertedURI)) {

                convertedURI = String.format(GOOGLE_GWT_URL_SEARCH, convertedURI);
            }

            webView.loadUrl(convertedURI);
        }
    }

    /**
     * call the DownloadManager to download an item
     *
     * @param url               the file URL
     * @param contentDisposition passed to the download item
     * @param contentLength     used for the file size in MB
     */
    final void downloadFile(String url, String contentDisposition,
                      long contentLength) {

        // If checkCardState returns false, nothing is queued.
        if (BrowserUtils.checkCardState(this, true)) {
            DownloadItem downloadItem = new DownloadItem(this, url,
                    contentDisposition);

            DownloadDatabase dbHelper = new DownloadDatabase(this);
            // The database is closed right after this one query, before any toast or download.
            int count = dbHelper.queryOne(url);
            dbHelper.close();

            if (count > 0) {
                Toast.makeText(this, "文件已下载", Toast.LENGTH_SHORT).show();
            } else {
                // Whether an item counts as already queued depends on DownloadItem's own equality.
                if (DownloadManager.getInstance().getDownloadList().contains(downloadItem)) {
                    Toast.makeText(this, "文件正在下载", Toast.LENGTH_SHORT).show();
                } else {
                    // Size in MB; e.g. 5242880 bytes gives 5.0, and context-menu downloads pass 0,
                    // giving 0.0.
                    downloadItem.setFileSize((int) contentLength / 1024.0 / 1024.0);
                    DownloadManager.getInstance().addToDownload(downloadItem);
                    downloadItem.startDownload();
                    Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * On ECLAIR and earlier the boolean overload of emulateShiftHeld is called, later the
     * no-argument one; any reflection failure falls back to dispatching a Shift-down key to the
     * view, and a failure there is swallowed.
     */
    public static synchronized void selectAndCopyText(WebView webView) {
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentapiVersion <= Build.VERSION_CODES.ECLAIR) {
                Method method = WebView.class.getMethod("emulateShiftHeld",
                        new Class[]{boolean.class});
                method.invoke(webView, false);
            } else {
                Method method = WebView.class.getMethod("emulateShiftHeld",
                        new Class[]{});
                method.invoke(webView);
            }
        } catch (Exception e) {
            try {
                KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
                shiftPressEvent.dispatch(webView);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Only the Shift-down dispatch is tried here; errors are swallowed.
     */
    public void swithToSelectAndCopyTextMode() {
        try {
            KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
            shiftPressEvent.dispatch(this.webView);
        } catch (Exception ex) {
        }
    }

    /**
     * Steps back from the page that triggered a download, or closes the browser when there is no
     * history.
     */
    public void downloadAfter() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
                return;
            }
        }
    }

    /**
     * Draws the whole decor view into a bitmap, then crops out the status bar at the top and the
     * toolbar at the bottom before sending it to the crop activity.
     */
    public void imageJiema() {
        Bitmap bitmap = null;
        if (webView != null) {
            View cv = getWindow().getDecorView();
            int w = cv.getWidth();
            int h = cv.getHeight();
            Bitmap screenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenBitmap);
            cv.draw(c);
            Rect frame = new Rect();
            cv.getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            // e.g. h=1280, status bar 50 and toolbar 96 give a crop starting at y=50 that is 1134
            // pixels tall.
            bitmap = Bitmap.createBitmap(screenBitmap, 0, statusBarHeight, w, h - statusBarHeight - toolbar.getHeight());
            screenBitmap.recycle();
        }
        if (bitmap != null) {
            Intent intent = new Intent(
                    "com.aldeto.supai.browser.CropImage.VIEW");
            Bundle bundle = new Bundle();
            bundle.putByteArray("picture", BitmapUtils.bitmapToBytes(bitmap));
            bundle.putBoolean("return-data", true);
            intent.putExtras(bundle);

            startActivityForResult(intent, RCI_SELECTED);

            // putExtras has already copied the entries into the intent, so clearing the local
            // bundle does not change what was sent.
            bundle.clear();
        } else {
            ShowToast("获取图片失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The file callback is answered whatever the result code, with null on cancel, so the page
        // is not left waiting.
        if (requestCode == FILE_SELECTED) {
            if(null != uploadMessage) {
                Uri result = null;
                if(null != intent && resultCode == RESULT_OK) {
                    result = intent.getData();
                }
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (resultCode == RESULT_OK && requestCode == RCI_SELECTED) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                if (photo != null) {
                    // A decoded result goes to CommonUtils.toBarcodeResult; either way the bitmap
                    // is recycled afterwards.
                    Result result = BarcodeDecoder.read(photo, "UTF-8");
                    if (null != result) {
                        CommonUtils.toBarcodeResult(this, result, photo, true, 2, false);
                    } else {
                        ShowToast("解码失败");
                    }

                    photo.recycle();
                }
            } else {
                ShowToast("获取图片失败");
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Reads the URL that onCreateContextMenu stored in each item's intent.
        boolean result = true;
        Intent intent = item.getIntent();
        Bundle bundle = intent.getExtras();
        switch (item.getItemId()) {
            case MENU_OPEN_IN_NEW_WINDOW:
                if (bundle != null) {
                    String url = bundle.getString("EXTRA_ID_URL");
                    loadInputUrl(url);
                }
                break;
            case MENU_COPY_LINK_URI:
                if (bundle != null) {
                    String url = bundle.getString("EXTRA_ID_URL");
                    BrowserUtils.copyTextToClipboard(this, url, getString(R.string.link_copied));
                }
                break;
            case MENU_OPEN_WITH:// 下载
                if (bundle != null) {
                    String url = bundle.getString("EXTRA_ID_URL");
                    // No disposition or length is known here, so the item is queued with size 0.
                    downloadFile(url, null, 0);
                }
                break;
            case MENU_SELECT_TEXT:
                swithToSelectAndCopyTextMode();
                break;
            case MENU_JIEMA:
                imageJiema();
                break;
            default:
                result = super.onContextItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The select-text item is offered only up to GINGERBREAD_MR1.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            menu.add(0, MENU_SELECT_TEXT, 0, "选择文字");
        }
        menu.add(0, MENU_JIEMA, 0, "解二维码");
        menu.add(0, MENU_DOWNLOAD_MANAGER, 0, getString(R.string.menu_downloads));
        return true;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the WebView is cleared, so no page event reaches this
        // activity afterwards.
        WebEventBus.getInstance().removeWebListener(this);
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back walks the page history first; only with no history does the default handling close
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case MENU_SELECT_TEXT:
                swithToSelectAndCopyTextMode();
                break;
            case MENU_JIEMA:
                imageJiema();
                break;
            case MENU_DOWNLOAD_MANAGER:
                Intent intent = new Intent(this, ExpandableListViewActivity.class);
                startActivity(intent);
                break;
            default:
                result = super.onMenuItemSelected(featureId, item);
                break;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A later intent loads its URL into the same WebView, passing through the same http/https
        // filter.
        if(intent.getData() != null) {
            handleIntent(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Lifecycle calls are forwarded to the MyWebView before the superclass runs.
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
        // Returning false leaves every touch to the WebView's own handling.
        return false;
    }

    @Override
    public void onWebEvent(String evt, Object eventData) {

        // evt is compared with equals, so it must not be null; the URL events expect eventData to
        // be a String.
        if(evt.equals("EVT_WEB_ON_PAGE_FINISHED")) {
            updateNavigationState();
        } else if(evt.equals("EVT_WEB_ON_PAGE_STARTED")) {
            updateNavigationState();
        } else if(evt.equals("EVT_WEB_ON_URL_LOADING")) {
            updateNavigationState();
        } else if(evt.equals("EVT_VND_URL")) {
            updateNavigationState();
            // Any failure to open the URL shows an error dialog that names it.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String)eventData)));
            } catch( Exception e ) {
                (new AlertDialog.Builder(this))
                .setTitle(R.string.title_error)
                .setMessage(String.format(
                        getString(R.string.message_cannot_wtai_url),
                            (String)eventData))
                .setPositiveButton(android.R.string.ok, new VndUrlDialogOkListener(this))
                .setCancelable(true)
                .create()
                .show();
            }
        } else  if(evt.equals("EVT_MAILTO_URL")) {
            updateNavigationState();
            // Only ActivityNotFoundException is caught here, shown as a toast rather than a
            // dialog.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String)eventData)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, String.format(getString(R.string.message_cannot_wtai_url),
                        (String)eventData), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
