/*
 * Checks where CommonUtils.toBarcodeResult sends a decoded code. Each call builds a zxing Result,
 * routes it in mode 1 and reads the next started intent. Match rules come first, either the
 * built-in ones or those stored as JSON under the MatchInfo preference, and they apply only to QR
 * and Data Matrix codes. Otherwise the parsed type picks the screen. Expected browser URLs end
 * with params, built from the running version so they match any build.
 */
package com.aldeto.supai.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.aldeto.barcode.BarcodeResultActivity;
import com.aldeto.supai.ShowDouBookActivity;
import com.aldeto.supai.ShowProductActivity;
import com.aldeto.supai.ShowTrainTicketsActivity;
import com.aldeto.supai.TestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The routing of a decoded code: match rules, then the code's type. */
@RunWith(RobolectricTestRunner.class)
public class ToBarcodeResultTest {

	/**
	 * 10 digits repeated 14 times, plus 4, gives a 144-character ticket number.
	 */
	private static final String TICKET = "0123456789".repeat(14) + "0123";

	private Activity activity;
	private String params;

	@Before
	public void setUp() {
		TestSupport.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// mode=1 matches the mode argument that route passes, and ver uses the installed version
		// name.
		params = "&mode=1&k=2&ver=" + CommonUtils.getVersionName(activity);
	}

	/** Routes the code as typed input does (mode 1) and gives the screen it started. */
	private Intent route(String text, BarcodeFormat format, boolean showContent) {
		// The Result carries no raw bytes or points. Its timestamp 5 reappears as the string "5"
		// in the result screen's extras.
		CommonUtils.toBarcodeResult(activity, new Result(text, null, null, format, 5L), null, false, 1, showContent);
		return TestSupport.nextStarted();
	}

	private static void assertScreen(Class<?> screen, Intent intent) {
		// Compares class names, since the intents name their targets by component.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void builtInRules() {
		// cmd 1: the link itself, with the scan parameters, in the app's browser
		Intent intent = route("http://s.i-oid.org/q.aspx?code=42", BarcodeFormat.QR_CODE, false);
		assertEquals("com.aldeto.supai.browser.VIEW", intent.getAction());
		// The code's own link is kept, and format plus params are appended to it.
		assertEquals("http://s.i-oid.org/q.aspx?code=42&format=QR_CODE" + params, intent.getDataString());
		// cmd 2: the server's lookup page
		intent = route("123456", BarcodeFormat.DATA_MATRIX, false);
		assertEquals("com.aldeto.supai.browser.VIEW", intent.getAction());
		assertEquals("http://127.0.0.1:18080/q.aspx?code=123456&format=DATA_MATRIX" + params, intent.getDataString());
		// content shown: the result screen as ICODE
		intent = route("123456", BarcodeFormat.QR_CODE, true);
		assertScreen(BarcodeResultActivity.class, intent);
		assertTrue(intent.getBooleanExtra(BarcodeResultActivity.IS_ICODE, false));
		// KEY_RESULT holds text, format name and timestamp, in that order.
		assertArrayEquals(new String[] { "123456", "QR_CODE", "5" }, intent.getStringArrayExtra(BarcodeResultActivity.KEY_RESULT));
		// cmd 3: a 144-digit train ticket
		intent = route(TICKET, BarcodeFormat.QR_CODE, true);
		assertScreen(ShowTrainTicketsActivity.class, intent);
		assertEquals(TICKET, intent.getStringExtra("ticketsNum"));
		// the rules hold for QR and Data Matrix only
		intent = route("123456", BarcodeFormat.CODE_128, false);
		assertScreen(BarcodeResultActivity.class, intent);
		assertFalse(intent.getBooleanExtra(BarcodeResultActivity.IS_ICODE, false));
	}

	@Test
	public void byType() {
		// EAN-13 codes go by content: a 978 prefix is read as a book ISBN, other numbers as
		// products.
		Intent intent = route("6901234567892", BarcodeFormat.EAN_13, true);
		assertScreen(ShowProductActivity.class, intent);
		assertEquals("6901234567892", intent.getStringExtra("content"));
		intent = route("9787111213826", BarcodeFormat.EAN_13, true);
		assertScreen(ShowDouBookActivity.class, intent);
		assertEquals("9787111213826", intent.getStringExtra("bookIsbn"));
		intent = route("hello", BarcodeFormat.QR_CODE, true);
		assertScreen(BarcodeResultActivity.class, intent);
		assertEquals("hello", intent.getStringArrayExtra(BarcodeResultActivity.KEY_RESULT)[0]);
	}

	@Test
	public void fetchedRulesReplaceTheBuiltInOnes() {
		// Stored rules take the place of the built-in list. commit writes them before routing
		// reads them.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("MatchInfo", "{\"matchs\":[{\"match\":\"^ABC\",\"cmd\":2}]}").commit();
		Intent intent = route("ABC-1", BarcodeFormat.QR_CODE, false);
		assertEquals("http://127.0.0.1:18080/q.aspx?code=ABC-1&format=QR_CODE" + params, intent.getDataString());
		// no digit rules now: the project's parsers decide
		intent = route("123456", BarcodeFormat.QR_CODE, false);
		assertScreen(BarcodeResultActivity.class, intent);
		assertFalse(intent.getBooleanExtra(BarcodeResultActivity.IS_ICODE, false));
		// The ticket still reaches its screen without a rule, so that routing also follows from
		// the parsed type.
		intent = route(TICKET, BarcodeFormat.QR_CODE, false);
		assertScreen(ShowTrainTicketsActivity.class, intent);
		assertEquals(TICKET, intent.getStringExtra("ticketsNum"));
	}
}
