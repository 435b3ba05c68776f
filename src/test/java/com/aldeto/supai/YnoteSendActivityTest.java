/*
 * Tests the OAuth authorisation and note sending against the test server; the authorisation test
 * cuts the network off by pointing http.proxyPort at port 1. setUp opens a parcel screen whose
 * note button fetches a request token and starts YnoteAuthorizeActivity. That page's WebViewClient
 * catches the callback link and finishes with a result. Feeding that result back to the parcel
 * screen exchanges the verifier for an access token and starts YnoteSendActivity with the parcel's
 * text. Its submit posts the note, and any picture, to the server. Assertions read the server's
 * store rows and files to check what was kept.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.JsResult;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.browser.common.WebEventBus;
import com.aldeto.supai.components.YnoteOauthButton;
import com.aldeto.supai.model.KuaidiInfo;
import com.aldeto.supai.server.StandInServer;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.UrlUtils;
import com.aldeto.supai.utils.YnoteApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Sending to the note service: the note button's authorisation, the send screen, the notes kept by the service. */
@RunWith(RobolectricTestRunner.class)
public class YnoteSendActivityTest {

	private StandInServer server;
	/**
	 * The parcel screen, opened fresh for each test; it serves as the Context for the stored token
	 * and as the activity that receives the authorise results.
	 */
	private ExpressDetailActivity detail;

	@Before
	public void setUp() {
		server = TestSupport.start();
		// Gson's fromJson accepts the unquoted keys and single-quoted strings. A single tracking
		// step gives a note body whose every line can be predicted.
		KuaidiInfo parcel = new Gson().fromJson("{status:'已签收',expTextName:'顺丰快递',mailNo:'1023',"
				+ "data:[{time:'2012-05-02 09:12:00',context:'已签收'}]}", KuaidiInfo.class);
		detail = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ExpressDetailActivity.class)
				.putExtra("expressinfo", parcel));
	}

	/** Parcel screen → note button → authorise page → the person agrees → access token → send screen → the note on the service. */
	@Test
	public void authoriseThenSendTheParcel() throws Exception {
		detail.findViewById(R.id.oauth_ynote).performClick();
		// The note button fetches the request token in the background; idle() lets that call
		// finish so the authorise intent has been started.
		TestSupport.idle();
		Intent authorize = TestSupport.nextStarted();
		assertEquals(YnoteAuthorizeActivity.class.getName(), authorize.getComponent().getClassName());
		YnoteAuthorizeActivity page = TestSupport.open(authorize);
		ShadowWebView web = shadowOf(page.webView);
		// The page loads exactly the intent's data URL, which carries the request token as
		// oauth_token.
		assertEquals(authorize.getDataString(), web.getLastLoadedUrl());
		assertTrue(authorize.getDataString().startsWith("http://note.youdao.com/oauth/authorize?oauth_token="));

		// the person reads the page and follows its 同意授权 link
		web.getWebViewClient().shouldOverrideUrlLoading(page.webView, allowLink(authorize.getDataString()));
		// Catching the callback link finishes the page with RESULT_OK and a result intent that the
		// parcel screen reads next.
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

		// Replaying the page's result on the parcel screen runs the access-token exchange. After
		// idle() the token is stored, so isOauth is true and the send screen has been started.
		shadowOf(detail).receiveResult(authorize, Activity.RESULT_OK, shadowOf(page).getResultIntent());
		TestSupport.idle();
		assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
		assertTrue(YnoteApiClient.isOauth(detail));
		Intent send = TestSupport.nextStarted();
		YnoteSendActivity note = TestSupport.open(send);
		assertEquals("快递：顺丰快递", text(note, R.id.sendnote_title));
		// The body is built as status, company and number lines, then each step as a space-led
		// time line and a tab-led context line, every line ending in a newline.
		String body = "状态：已签收\n快递：顺丰快递\n单号：1023\n 2012-05-02 09:12:00\n\t已签收\n";
		assertEquals(body, text(note, R.id.sendnote_content));
		// The counter shows the body's length in Java chars against a limit of 1000.
		assertEquals("您已输入" + body.length() + "/1000个字", text(note, R.id.sendnote_number_label));

		((EditText) note.findViewById(R.id.sendnote_title)).setText("我的快递");
		note.findViewById(R.id.sendnote_submit).performClick();
		TestSupport.idle();
		assertEquals("发送成功", toast());
		assertTrue(note.isFinishing());
		List<JsonObject> notes = server.store().rows("notes");
		JsonObject kept = notes.get(notes.size() - 1);
		assertEquals("我的快递", kept.get("title").getAsString());
		// The kept content equals the body without its trailing newline.
		assertEquals(body.trim(), kept.get("content").getAsString());
	}

	/** The product, book and train screens give the note button their own title and text. */
	@Test
	public void otherScreensHandTheirTextToTheButton() {
		// With an access token stored, each note button goes straight to the send screen, so every
		// click below yields a YnoteSendActivity intent.
		PreferenceManager.getDefaultSharedPreferences(detail).edit().putString("ynote_access_token", "t").commit();
		Application app = RuntimeEnvironment.getApplication();
		// The product, book and train screens load their data for the given code; click() idles
		// first so that the data is in place before the button is pressed.
		Intent note = click(TestSupport.open(new Intent(app, ShowProductActivity.class).putExtra("content", "6901234567892")),
				R.id.look_up_product_oauth);
		assertEquals("商品：矿泉水 550ml", note.getStringExtra("ynote_title"));
		assertTrue(note.getStringExtra("ynote_text").startsWith("商品码：6901234567892\n商品名：矿泉水 550ml\n商品详情：\n"));
		note = click(TestSupport.open(new Intent(app, ShowDouBookActivity.class).putExtra("bookIsbn", "9787302123453")),
				R.id.activity_show_douban_book_image);
		assertEquals("图书", note.getStringExtra("ynote_title"));
		assertTrue(note.getStringExtra("ynote_text"), note.getStringExtra("ynote_text").contains("示例出版社"));
		note = click(TestSupport.open(new Intent(app, ShowTrainTicketsActivity.class).putExtra("ticketsNum", "AB123456")),
				R.id.header_oauth_button);
		assertEquals("火车票", note.getStringExtra("ynote_title"));
		assertTrue(note.getStringExtra("ynote_text"), note.getStringExtra("ynote_text").startsWith("火车票号："));
	}

	/** The send screen's own intent with a picture: the picture is uploaded, then the note links it. */
	@Test
	public void sendWithPicture() throws Exception {
		// Runs the token exchange directly, without the screens, so the send screen finds an
		// access token.
		authorise();
		Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		YnoteSendActivity note = TestSupport.open(new Intent(detail, YnoteSendActivity.class).putExtra("ynote_text", "图")
				.putExtra("ynote_image", BitmapUtils.bitmapToBytes(picture)));
		assertEquals(View.VISIBLE, note.findViewById(R.id.iv_child_icon).getVisibility());
		note.findViewById(R.id.sendnote_submit).performClick();
		TestSupport.idle();
		assertEquals("发送成功", toast());
		List<JsonObject> notes = server.store().rows("notes");
		String content = notes.get(notes.size() - 1).get("content").getAsString();
		// The content is the text, then <br/>, then an img tag that points at the uploaded
		// resource. Group 1 captures the resource path, which is used to read the stored bytes.
		Matcher img = Pattern.compile("^图<br/><img src=http://note.youdao.com(/yws/open/resource/download/\\d+\\.jpg)>$").matcher(content);
		assertTrue(content, img.find());
		// Decoding the stored file and finding width 20 shows that the upload kept the picture as
		// it was sent.
		Bitmap kept = BitmapFactory.decodeByteArray(server.store().file(img.group(1)), 0, server.store().file(img.group(1)).length);
		assertEquals(20, kept.getWidth());
	}

	/** Nothing to send; a refused note (no valid access token) or picture shows 发送失败 and the screen stays. */
	@Test
	public void sendFailures() {
		// The number of notes kept before this test, used at the end to show that neither failure
		// added one.
		int kept = server.store().rows("notes").size();
		YnoteSendActivity note = TestSupport.open(new Intent(detail, YnoteSendActivity.class).putExtra("ynote_title", "t"));
		// A title with empty content is refused at once with a toast, before any request is made.
		note.findViewById(R.id.sendnote_submit).performClick();
		assertEquals("请输入内容", toast());
		((EditText) note.findViewById(R.id.sendnote_content)).setText("正文");
		// Typing two characters gives a count of 2.
		assertEquals("您已输入2/1000个字", text(note, R.id.sendnote_number_label));
		// No access token has been stored in this test, so the send is refused.
		note.findViewById(R.id.sendnote_submit).performClick();
		TestSupport.idle();
		assertEquals("发送失败", toast());
		assertFalse(note.isFinishing());
		// The progress dialog is dismissed on failure as well as on success.
		assertFalse(note.progressDialog.isShowing());

		// This time a token is stored, and a send with only a picture still fails.
		PreferenceManager.getDefaultSharedPreferences(detail).edit().putString("ynote_access_token", "t").commit();
		note = TestSupport.open(new Intent(detail, YnoteSendActivity.class).putExtra("ynote_image",
				BitmapUtils.bitmapToBytes(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))));
		// The toasts are reset so that the count below covers only this send.
		ShadowToast.reset();
		note.findViewById(R.id.sendnote_submit).performClick();
		TestSupport.idle();
		assertEquals("发送失败", toast());
		// Exactly one toast appears, so the failure is reported once, and the note count below
		// shows nothing was kept.
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(note.isFinishing());
		assertFalse(note.progressDialog.isShowing());
		assertEquals(kept, server.store().rows("notes").size());
	}

	/** A closed authorise page, a refused verifier and no network each close the progress dialog and leave the person unauthorised. */
	@Test
	public void authorisationFailures() throws Exception {
		YnoteOauthButton button = detail.findViewById(R.id.oauth_ynote);
		button.performClick();
		TestSupport.idle();
		Intent authorize = TestSupport.nextStarted();
		// Returning RESULT_CANCELED from the authorise page closes the progress dialog that the
		// button opened.
		shadowOf(detail).receiveResult(authorize, Activity.RESULT_CANCELED, null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		button.performClick();
		TestSupport.idle();
		authorize = TestSupport.nextStarted();
		// Replacing the verifier with x makes the access-token exchange fail, so no send screen is
		// started.
		String refused = allowLink(authorize.getDataString()).replaceAll("oauth_verifier=[^&]*", "oauth_verifier=x");
		YnoteAuthorizeActivity page = TestSupport.open(authorize);
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, refused);
		shadowOf(detail).receiveResult(authorize, Activity.RESULT_OK, shadowOf(page).getResultIntent());
		TestSupport.idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(TestSupport.nextStarted());

		// Pointing the proxy at port 1 cuts the app off from the test server. The old value is
		// restored in finally so later code still reaches the server.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			button.performClick();
			TestSupport.idle();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(TestSupport.nextStarted());
		// After all three failures, no access token has been stored.
		assertFalse(YnoteApiClient.isOauth(detail));
	}

	/** The authorise page follows links other than the callback itself. */
	@Test
	public void authorisePageFollowsOtherLinks() {
		YnoteAuthorizeActivity page = TestSupport.open(new Intent(detail, YnoteAuthorizeActivity.class)
				.setData(Uri.parse("http://note.youdao.com/oauth/authorize?oauth_token=a")));
		// A link other than the callback returns true and is loaded into the same WebView, and the
		// page stays open.
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://note.youdao.com/help"));
		assertEquals("http://note.youdao.com/help", shadowOf(page.webView).getLastLoadedUrl());
		assertFalse(page.isFinishing());
	}

	/** The authorise page: a confirm closed by back answers the page; a mail link without a mail app is told; closed, it leaves the web events. */
	@Test
	public void authorisePageConfirmMailAndClose() {
		ActivityController<YnoteAuthorizeActivity> opened = Robolectric.buildActivity(YnoteAuthorizeActivity.class,
				new Intent(detail, YnoteAuthorizeActivity.class).setData(Uri.parse("http://note.youdao.com/oauth/authorize?oauth_token=a"))).setup();
		YnoteAuthorizeActivity page = opened.get();
		// Shadow.newInstanceOf builds a JsResult without a receiver; its shadow records whether
		// cancel was called.
		JsResult confirm = Shadow.newInstanceOf(JsResult.class);
		shadowOf(page.webView).getWebChromeClient().onJsConfirm(page.webView, "http://note.youdao.com/", "离开？", confirm);
		// Closing the confirm dialog with back counts as a cancel.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		TestSupport.idle();
		assertTrue(shadowOf(confirm).wasCancelled());

		// With checkActivities(true), a start that no activity matches throws, so the mailto event
		// takes the not-found path and shows the app_not_found message.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		page.onWebEvent("EVT_MAILTO_URL", "mailto:me@example.com");
		assertEquals(String.format(page.getString(R.string.app_not_found), "mailto:me@example.com"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Destroying the page must remove it from the WebEventBus listeners, which are read here
		// by reflection.
		opened.pause().stop().destroy();
		assertFalse(ReflectionHelpers.<List<?>>getField(WebEventBus.getInstance(), "listeners").contains(page));
	}

	/** The 同意授权 link of the service's authorise page, as the person sees it. */
	private static String allowLink(String url) throws Exception {
		// Fetches the authorise page's HTML straight from the server and returns the href of the
		// element with id allow, a callback link that carries oauth_verifier.
		InputStream in = new URL(url).openStream();
		String html = new String(in.readAllBytes(), "UTF-8");
		in.close();
		Matcher allow = Pattern.compile("id=\"allow\" href=\"([^\"]+)\"").matcher(html);
		assertTrue(html, allow.find());
		return allow.group(1);
	}

	/** A person who authorised the app before: request token, the page's link, access token. */
	private void authorise() throws Exception {
		// Reads oauth_verifier out of the allow link's query and exchanges it, so the access token
		// ends up stored for detail's context.
		String verifier = UrlUtils.urlRequest(allowLink(YnoteApiClient.requestToken(detail))).get("oauth_verifier");
		YnoteApiClient.accessToken(detail, verifier);
	}

	private static Intent click(Activity screen, int button) {
		// Idles, then drains every intent already started, so the one read after the click is the
		// one the button started.
		TestSupport.idle();
		while (TestSupport.nextStarted() != null) {
		}
		screen.findViewById(button).performClick();
		Intent note = TestSupport.nextStarted();
		assertEquals(YnoteSendActivity.class.getName(), note.getComponent().getClassName());
		return note;
	}

	/** The latest toast's text (the app's ShowToast uses its own view). */
	static String toast() {
		// Toasts with a custom view carry their text in msg_tip_text; plain toasts have no view,
		// so their text is read from the shadow.
		Toast toast = ShadowToast.getLatestToast();
		return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
				: ((TextView) toast.getView().findViewById(R.id.msg_tip_text)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
