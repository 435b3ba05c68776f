package com.aldeto.supai.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.barcode.BarcodeResultActivity;
import com.aldeto.supai.TestSupport;
import com.aldeto.supai.browser.common.WebEventBus;
import com.aldeto.supai.browser.download.list.DownloadItem;
import com.aldeto.supai.browser.download.manager.DownloadManager;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The in-app browser: the page the host renders is driven through ShadowWebView and the clients' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	/**
	 * Nothing is fetched from this URL; it only marks what the shadow WebView was asked to load.
	 */
	private static final String PAGE = "http://news.example.com/a.html";

	@Before
	public void setUp() {
		TestSupport.start();
	}

	private static BrowserActivity browse(String url) {
		// CommonUtils.goUrl builds the intent that opens the browser on a URL.
		return TestSupport.open(CommonUtils.goUrl(url));
	}

	private static ShadowWebView host(BrowserActivity browser) {
		// Casts webView to WebView so that shadowOf returns a ShadowWebView.
		return shadowOf((WebView) browser.webView);
	}

	@Test
	public void openLinkFollowsThePageAndWalksTheHistory() {
		BrowserActivity browser = browse(PAGE);
		ShadowWebView host = host(browser);
		assertEquals(PAGE, host.getLastLoadedUrl());

		WebViewClient client = host.getWebViewClient();
		BrowserChromeClient chrome = (BrowserChromeClient) host.getWebChromeClient();
		// The shadow records history only when an entry is pushed. Each push stands for a finished
		// navigation, and the back and forward buttons are enabled from that history.
		host.pushEntryToHistory(PAGE);
		client.onPageStarted(browser.webView, PAGE, null);
		// Progress below 100 shows the bar with that value; 100 followed by onPageFinished hides
		// it.
		chrome.onProgressChanged(browser.webView, 40);
		assertEquals(40, browser.progressBar.getProgress());
		assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
		chrome.onReceivedTitle(browser.webView, "新闻");
		assertEquals("新闻", browser.titleView.getText().toString());
		chrome.onProgressChanged(browser.webView, 100);
		client.onPageFinished(browser.webView, PAGE);
		assertEquals(View.GONE, browser.progressBar.getVisibility());

		// a followed link: the next page joins the history
		String next = "http://news.example.com/b.html";
		// Returning false leaves the link to the WebView to load.
		assertFalse(client.shouldOverrideUrlLoading(browser.webView, next));
		host.pushEntryToHistory(next);
		// onPageFinished refreshes the buttons. With two entries and the second current, back is
		// enabled and forward is not.
		client.onPageFinished(browser.webView, next);
		View back = browser.findViewById(com.aldeto.supai.R.id.buttonBack);
		View forward = browser.findViewById(com.aldeto.supai.R.id.buttonForward);
		assertTrue(back.isEnabled());
		assertFalse(forward.isEnabled());
		// Back moves the shadow's history index, so getOriginalUrl reports PAGE; the next
		// onPageFinished enables forward.
		back.performClick();
		assertEquals(PAGE, browser.webView.getOriginalUrl());
		client.onPageFinished(browser.webView, PAGE);
		assertTrue(forward.isEnabled());
		forward.performClick();
		assertEquals(next, browser.webView.getOriginalUrl());

		// a page that fails to load is replaced by the error page
		client.onReceivedError(browser.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", next);
		assertEquals("file:///android_asset/html/error.html", host.getLastLoadedUrl());
	}

	@Test
	public void actionAndWtaiLinksDoWhatTheySay() {
		BrowserActivity browser = browse(PAGE);
		WebViewClient client = host(browser).getWebViewClient();

		// An action:search link becomes a search query, with q passed on as wd.
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "action:search?q=supai"));
		assertEquals("http://www.baidu.com/s?wd=supai", host(browser).getLastLoadedUrl());

		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "wtai://wp/mc;10086"));
		Intent dial = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());

		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "wtai://wp/ap;10010;Zhang%20San"));
		Intent add = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_INSERT, add.getAction());
		assertEquals("Zhang San", add.getStringExtra(Contacts.Intents.Insert.NAME));
		assertEquals("10010", add.getStringExtra(Contacts.Intents.Insert.PHONE));
		// a name with a broken escape: the number is still added
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "wtai://wp/ap;10010;Zhang%2"));
		assertEquals("10010", TestSupport.nextStarted().getStringExtra(Contacts.Intents.Insert.PHONE));

		// wtai with a malformed mc part is left to the page
		assertFalse(client.shouldOverrideUrlLoading(browser.webView, "wtai://wp/mc;1;2"));
		assertNull(TestSupport.nextStarted());

		// a mail link where no app takes mail
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The hit-test result marks the link as an email address; with checkActivities on and no
		// mail activity, the start fails and a toast names the link.
		host(browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.EMAIL_TYPE, "a@example.com"));
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "mailto:a@example.com"));
		assertEquals("无法打开链接 mailto:a@example.com", ShadowToast.getTextOfLatestToast());

		// an address without a dot is searched for, as encoded words
		assertEquals("http://www.baidu.com/s?wd=http%3A%2F%2Fintranet%2Fa+b%26c", host(browse("http://intranet/a b&c")).getLastLoadedUrl());
	}

	@Test
	public void noPageOrNoNetworkClosesTheBrowser() {
		// An intent without a URL makes the browser show a toast and close at once.
		BrowserActivity browser = TestSupport.open(new Intent("com.aldeto.supai.browser.VIEW"));
		assertEquals("无需要打开的页面，自动关闭浏览器", ShadowToast.getTextOfLatestToast());
		assertTrue(browser.isFinishing());

		ConnectivityManager network = (ConnectivityManager) browser.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as offline: the browser shows its custom-view toast,
		// finishes and loads nothing.
		shadowOf(network).setActiveNetworkInfo(null);
		browser = browse(PAGE);
		TextView tip = ShadowToast.getLatestToast().getView().findViewById(com.aldeto.supai.R.id.msg_tip_text);
		assertEquals("未连接网络，无法访问", tip.getText().toString());
		assertTrue(browser.isFinishing());
		assertNull(host(browser).getLastLoadedUrl());
	}

	@Test
	public void aClosedBrowserTakesNoMoreWebEvents() {
		ActivityController<BrowserActivity> opened = Robolectric.buildActivity(BrowserActivity.class, CommonUtils.goUrl(PAGE)).setup();
		opened.pause().stop().destroy();
		// A destroyed browser must no longer be among the WebEventBus listeners, which are read
		// here by reflection.
		assertFalse(ReflectionHelpers.<List<?>>getField(WebEventBus.getInstance(), "listeners").contains(opened.get()));
	}

	@Test
	public void longPressMenuOnALinkOpensCopiesAndDownloads() throws Exception {
		// Downloads need mounted external storage. The shared download list is cleared so the new
		// item is found at index 0.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DownloadManager.getInstance().getDownloadList().clear();
		BrowserActivity browser = browse(PAGE);
		String link = "http://files.example.com/files/menu.zip";
		host(browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.ANCHOR_TYPE, link));

		// Entry 0 of a link's menu opens it in the browser.
		longPress(browser, 0);
		assertEquals(link, host(browser).getLastLoadedUrl());
		host(browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "www.example.com/b"));
		longPress(browser, 0);
		assertEquals("http://www.example.com/b", host(browser).getLastLoadedUrl());
		host(browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.ANCHOR_TYPE, link));

		// Entry 1 copies the link to the clipboard and confirms this with a toast.
		longPress(browser, 1);
		ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

		// "download" shares no id with the options menu's download manager
		longPress(browser, 2);
		assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
		assertNull(TestSupport.nextStarted());
		DownloadItem item = DownloadManager.getInstance().getDownloadList().get(0);
		assertEquals(link, item.getUrl());
		// Waits for the download to finish, so that it does not run on into later tests.
		com.aldeto.supai.browser.download.DownloadTest.waitFinished(item);

		// an e-mail address: "send" hands a mailto: link on
		host(browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.EMAIL_TYPE, "a@example.com"));
		// For an email hit, entry 0 starts an intent whose data is the mailto: link.
		longPress(browser, 0);
		assertEquals("mailto:a@example.com", TestSupport.nextStarted().getDataString());
	}

	/** Long-presses the page and picks an entry of the context menu the host shows. */
	private static void longPress(BrowserActivity browser, int entry) {
		// The browser shows its context menu as an AlertDialog; the entry is clicked by index,
		// then idle() runs what the click posted.
		assertTrue(browser.webView.showContextMenu());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(entry);
		TestSupport.idle();
	}

	@Test
	public void qrCodeOnThePageIsCroppedAndRoutedLikeAScan() throws Exception {
		BrowserActivity browser = browse(PAGE);
		// The options-menu item with id 7 starts CropImage for a result and passes the page's
		// picture as bytes in the picture extra.
		assertTrue(shadowOf(browser).clickMenuItem(7));
		Intent crop = shadowOf(browser).getNextStartedActivityForResult().intent;
		assertEquals("com.aldeto.supai.browser.CropImage.VIEW", crop.getAction());
		assertTrue(crop.getByteArrayExtra("picture").length > 0);

		// the host's renderer draws no page: the page shows a QR code in the picture handed on
		Bitmap page = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		page.eraseColor(Color.WHITE);
		// A 120 by 120 QR matrix is drawn at 250,150 on a 400 by 300 white bitmap, so the code
		// covers x 250 to 370 and y 150 to 270.
		BitMatrix code = new QRCodeWriter().encode("supai page code", BarcodeFormat.QR_CODE, 120, 120);
		for (int y = 0; y < 120; y++) {
			for (int x = 0; x < 120; x++) {
				page.setPixel(250 + x, 150 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		// The drawn page replaces the picture extra, and the cropper opens on a copy of the crop
		// intent.
		crop.putExtra("picture", com.aldeto.supai.utils.BitmapUtils.bitmapToBytes(page));
		CropImage cropper = TestSupport.open(new Intent(crop));
		View image = cropper.findViewById(com.aldeto.supai.R.id.imageshear_image);
		// Dragging from picture point 240,140 to 380,280 frames the code with a 10-pixel margin on
		// every side; viewPoint turns both points into view coordinates.
		int[] from = viewPoint(image, 240, 140);
		int[] to = viewPoint(image, 380, 280);
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to[0], to[1], 0));
		cropper.findViewById(com.aldeto.supai.R.id.imageshear_btn_decode).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		// Decode returns the crop as a bitmap in the data extra, narrower than the 400-pixel-wide
		// page.
		Intent result = shadowOf(cropper).getResultIntent();
		Bitmap cropped = result.getParcelableExtra("data");
		assertTrue(cropped.getWidth() < page.getWidth());

		// Handing the crop back to the browser decodes it and starts BarcodeResultActivity, with
		// the decoded text among the KEY_RESULT strings.
		shadowOf(browser).receiveResult(crop, Activity.RESULT_OK, result);
		Intent routed = TestSupport.nextStarted();
		assertEquals(BarcodeResultActivity.class.getName(), routed.getComponent().getClassName());
		assertTrue(Arrays.asList(routed.getStringArrayExtra(BarcodeResultActivity.KEY_RESULT)).contains("supai page code"));
	}

	/** The view point of a picture point in a fitCenter image. */
	private static int[] viewPoint(View image, float x, float y) {
		// Maps the point through the ImageView's image matrix, which for fitCenter scales and
		// centres the bitmap. The padding is added because the matrix is relative to the content
		// area.
		float[] point = { x, y };
		((android.widget.ImageView) image).getImageMatrix().mapPoints(point);
		return new int[] { (int) point[0] + image.getPaddingLeft(), (int) point[1] + image.getPaddingTop() };
	}

	@Test
	public void javaScriptDialogsAnswerThePage() {
		BrowserActivity browser = browse(PAGE);
		BrowserChromeClient chrome = (BrowserChromeClient) host(browser).getWebChromeClient();
		final boolean[] done = new boolean[2];
		// JsResult takes a receiver that runs when the result is confirmed or cancelled; done
		// records which receivers ran.
		JsResult alert = new JsResult(r -> done[0] = true);
		assertTrue(chrome.onJsAlert(browser.webView, PAGE, "你好", alert));
		assertEquals("你好", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		// The positive button confirms the alert, so its receiver ran and getResult is true.
		assertTrue(done[0] && alert.getResult());

		// the host's JsResult records a cancel
		JsResult confirm = new JsResult(null);
		chrome.onJsConfirm(browser.webView, PAGE, "确定吗", confirm);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertTrue(shadowOf(confirm).wasCancelled());
		// closed with back, the confirm answers cancel too
		JsResult backed = new JsResult(null);
		chrome.onJsConfirm(browser.webView, PAGE, "确定吗", backed);
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		TestSupport.idle();
		assertTrue(shadowOf(backed).wasCancelled());

		JsPromptResult prompt = new JsPromptResult(r -> done[1] = true);
		// The prompt's value field starts with the default, 小明. The edited text is passed back
		// when the positive button is pressed.
		chrome.onJsPrompt(browser.webView, PAGE, "名字", "小明", prompt);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText value = dialog.findViewById(com.aldeto.supai.R.id.value);
		assertEquals("小明", value.getText().toString());
		value.setText("小红");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(done[1]);
		assertEquals("小红", prompt.getStringResult());
	}

	@Test
	public void fileChooserHandsThePickedFileToThePage() {
		BrowserActivity browser = browse(PAGE);
		BrowserChromeClient chrome = (BrowserChromeClient) host(browser).getWebChromeClient();
		final Uri[] picked = new Uri[1];
		// Uses the single-Uri openFileChooser form. The chooser wraps an intent whose MIME type is
		// the accept type, and the Uri in the result data is handed to the callback.
		ValueCallback<Uri> upload = uri -> picked[0] = uri;
		chrome.openFileChooser(upload, "image/*", "");
		Intent chooser = shadowOf(browser).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri file = Uri.parse("content://media/external/images/1");
		shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0]);
	}
}
