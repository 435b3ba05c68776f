/*
 * Tests the product result screen and provides the helpers that ProductCommentTest imports.
 * product opens ShowProductActivity with the code as its "content" extra and idles, so the query's
 * reply has been applied when it returns. started consumes TestSupport's started intents until one
 * names the wanted class, dropping the ones before it. correct fills and submits the correction
 * form. The server from setUp keeps its rows for the whole test, so a correction changes what a
 * later query of the same code returns.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.server.StandInServer;
import com.google.gson.JsonObject;
import com.umeng.api.sns.UMSnsService;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The product result screen (query 2400, correction 2500, sharing, the person shown). */
@RunWith(RobolectricTestRunner.class)
public class ProductResultTest {

	/**
	 * A code the server already knows; the first test shows it as the water product.
	 */
	static final String WATER = "6901234567892";
	/**
	 * Its last digit ends each new code, so two codes made in the same nanosecond still differ.
	 */
	private static int codes;
	private final Application app = RuntimeEnvironment.getApplication();
	private StandInServer server;

	@Before
	public void setUp() {
		server = TestSupport.start();
	}

	/** A product code nothing has scanned yet. */
	static String newCode() {
		// "69", then nanoTime modulo 10^11, then the counter modulo 10: a remainder of 12345678901
		// with counter 3 gives "69123456789013"; leading zeros of the remainder are dropped, so
		// the length can vary.
		return "69" + System.nanoTime() % 100000000000L + (codes++ % 10);
	}

	/** The product screen for a code, its query answered. */
	static ShowProductActivity product(String code) {
		ShowProductActivity screen = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
				ShowProductActivity.class).putExtra("content", code));
		TestSupport.idle();
		return screen;
	}

	/** The next started activity intent for the class, skipping others. */
	static Intent started(Class<?> type) {
		// Every intent read is consumed, matching or not, so a later call sees only intents
		// started after it; intents with no component, such as the scan action, never match; null
		// once the queue is empty.
		for (Intent i = TestSupport.nextStarted(); i != null; i = TestSupport.nextStarted()) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
				return i;
			}
		}
		return null;
	}

	/** The text of the last toast (the app's own toast view, or a plain one). */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return null;
		}
		// The app's toast carries its own view with msg_tip_text; without that view the plain
		// toast text is used, and null is returned when no toast was shown.
		TextView text = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.msg_tip_text);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A correction submitted from the form for a code; the form after the reply. */
	static ProductErrorCorrectionActivity correct(String code, String name, String price, String remark) {
		ProductErrorCorrectionActivity form = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
				ProductErrorCorrectionActivity.class).putExtra("code", code));
		((EditText) form.findViewById(R.id.name_field)).setText(name);
		((EditText) form.findViewById(R.id.correction_field)).setText(price);
		((EditText) form.findViewById(R.id.remark_field)).setText(remark);
		form.findViewById(R.id.confirm_button).performClick();
		// Idled so that the returned form reflects the reply: finishing on success, or still open
		// with a field error.
		TestSupport.idle();
		return form;
	}

	/** A scanned product code opens the product screen with name, details, history and comments. */
	@Test
	public void scannedProductShowsItsDetailsHistoryAndComments() {
		NewMainActivity main = TestSupport.open(new Intent(app, NewMainActivity.class));
		((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
		Intent scan = null;
		// The scanner is started by action, not by class, so started can't find it; the loop stops
		// at the first intent with that action.
		for (Intent i = TestSupport.nextStarted(); scan == null && i != null; i = TestSupport.nextStarted()) {
			scan = "com.aldeto.supai.barcode.SCAN".equals(i.getAction()) ? i : null;
		}
		// RESULT_OK with SCAN_RESULT makes the home screen start the product screen for that code.
		shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", WATER));
		ShowProductActivity screen = TestSupport.open(started(ShowProductActivity.class));
		TestSupport.idle();

		assertEquals("查询成功", toast());
		assertEquals(WATER, text(screen, R.id.look_up_product_code));
		assertEquals("矿泉水 550ml", text(screen, R.id.look_up_product_status));
		// The details line joins origin, category and reference price with newlines.
		assertEquals("产地：浙江杭州\n类别：饮料\n参考价：2.00", text(screen, R.id.look_up_product_comment_num));
		// their history: this scan, by the guest, newest first
		assertEquals(View.GONE, screen.findViewById(R.id.tv_no_from).getVisibility());
		assertEquals("游客", text(screen, R.id.their_history_name));
		// the comments the server keeps for this product
		int stored = 0;
		for (JsonObject c : server.store().rows("comments")) {
			// Codetype 2 with infoid 1 picks the rows filed under this product; the panel shows at
			// most 10 of them.
			stored += c.get("codetype").getAsInt() == 2 && c.get("infoid").getAsInt() == 1 ? 1 : 0;
		}
		assertEquals(Math.min(stored, 10), CommentControlView.adapter.getCount());
	}

	/** The price shows only when the server says so; an unknown code stays open for a correction; a failed query closes. */
	@Test
	public void priceRuleUnknownAndFailedQueries() {
		ShowProductActivity rice = product("6930000000017");
		// This product's line has no price part, since the server says its price is not shown.
		assertEquals("产地：黑龙江五常\n类别：粮油", text(rice, R.id.look_up_product_comment_num));

		String code = newCode();
		ShowProductActivity unknown = product(code);
		// An unknown code keeps the screen open with an empty name, ready for a correction.
		assertEquals("暂无该商品信息，欢迎纠错", toast());
		assertFalse(unknown.isFinishing());
		assertEquals("", text(unknown, R.id.look_up_product_status));
		unknown.findViewById(R.id.look_up_product_compare_btn).performClick();
		assertEquals(code, started(ProductErrorCorrectionActivity.class).getStringExtra("code"));

		ShowProductActivity failed = product("");
		assertEquals("条码为空", toast());
		// An empty code fails the query and the screen closes itself.
		assertTrue(failed.isFinishing());
	}

	/** A correction from the screen of an unknown code is stored under it and answers the next query. */
	@Test
	public void correctionIsStoredUnderTheScannedCode() {
		String code = newCode();
		ShowProductActivity screen = product(code);
		screen.findViewById(R.id.look_up_product_compare_btn).performClick();
		ProductErrorCorrectionActivity form = TestSupport.open(started(ProductErrorCorrectionActivity.class));
		assertEquals(code, text(form, R.id.barcode_view));
		((EditText) form.findViewById(R.id.name_field)).setText("  苏打饼干 ");
		((EditText) form.findViewById(R.id.correction_field)).setText("4.50");
		((EditText) form.findViewById(R.id.remark_field)).setText("广东东莞");
		// The name's surrounding spaces are trimmed before storing, as the later query shows.
		form.findViewById(R.id.confirm_button).performClick();
		TestSupport.idle();
		assertEquals("纠错信息已提交，谢谢", toast());
		assertTrue(form.isFinishing());

		ShowProductActivity again = product(code);
		assertEquals("苏打饼干", text(again, R.id.look_up_product_status));
		// No category was given, so the line holds only the origin, taken from the remark, and the
		// price.
		assertEquals("产地：广东东莞\n参考价：4.50", text(again, R.id.look_up_product_comment_num));
	}

	/** A correction needs a name, and goes to the form's own code even after another unknown code was queried. */
	@Test
	public void correctionNeedsANameAndCarriesItsCode() {
		String code = newCode();
		ProductErrorCorrectionActivity form = correct(code, " ", "1", "x");
		assertEquals("请输入商品名称", ((EditText) form.findViewById(R.id.name_field)).getError().toString());
		// A blank name fails before anything is sent: no progress dialog was made and the form
		// stays open.
		assertNull(form.progressDialog);
		assertFalse(form.isFinishing());

		// Another unknown code queried in between shows that the correction uses the form's own
		// code extra.
		product(newCode()); // the server's last unknown code is now another one
		assertTrue(correct(code, "酱油", "", "").isFinishing());
		assertEquals("酱油", text(product(code), R.id.look_up_product_status));
	}

	/** Sharing to the three services: a failed authorisation toasts; else authorise, then share; authorised shares at once. */
	@Test
	public void sharingAuthorisesThenShares() throws Exception {
		// UMSnsService keeps authorisations and shares in static collections; both are cleared so
		// earlier tests leave none behind.
		Field f = UMSnsService.class.getDeclaredField("authorized");
		f.setAccessible(true);
		((Set<?>) f.get(null)).clear();
		UMSnsService.SHARED.clear();
		int[] services = { R.id.share_product_tencent_layout, R.id.share_product_sina_layout, R.id.share_product_renren_layout };
		String text = app.getString(R.string.share_content_default);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);

		ShowProductActivity screen = product(WATER);
		// With no active network the first service's sign-in fails: a toast and no share.
		shadowOf(cm).setActiveNetworkInfo(null);
		screen.findViewById(services[0]).performClick();
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertTrue(UMSnsService.SHARED.isEmpty());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// On wifi each click signs in to its service, then shares the default text, so SHARED
		// lists all three in click order.
		for (int id : services) {
			screen.findViewById(id).performClick();
		}
		assertEquals(Arrays.asList("TENC:" + text, "SINA:" + text, "RENR:" + text), UMSnsService.SHARED);
		assertTrue(UMSnsService.isAuthorized(screen, UMSnsService.SHARE_TO.RENR));

		// authorised now: the next screen shares at once, even with no network for a sign-in
		ShowProductActivity next = product(WATER);
		// Offline again, the services already authorised share without signing in, which brings
		// the list to six.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int id : services) {
			next.findViewById(id).performClick();
		}
		assertEquals(6, UMSnsService.SHARED.size());
		assertEquals("RENR:" + text, UMSnsService.SHARED.get(5));
	}

	/** The person shown on the product screen and its history is the one the login stored. */
	@Test
	public void personShownIsTheOneLoginStored() {
		TestSupport.open(new Intent(app, NewMainActivity.class));
		// The home screen starts LoginService; the test creates it from that intent and idles so
		// its login stores the nickname.
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(LoginService.class, service).create();
		TestSupport.idle();
		String nickname = app.getSharedPreferences(app.getString(R.string.preferences), 0)
				.getString("hasloginedNickname", null);
		assertNotNull(nickname);

		ShowProductActivity screen = product(WATER);
		assertEquals(nickname, text(screen, R.id.look_up_person_nickname));
		assertEquals(nickname, text(screen, R.id.their_history_name));
	}
}
