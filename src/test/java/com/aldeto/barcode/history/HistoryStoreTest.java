/*
 * Checks the history rows that routing writes. Each route call sends a QR result through
 * CommonUtils.toBarcodeResult, and the rows are then read back from the first group that
 * HistoryStore.fetchHistory returns. Rows are compared as sorted text:type strings, so the order
 * in which the store returns them does not matter.
 */
package com.aldeto.barcode.history;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.aldeto.supai.TestSupport;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The scan history in record.db, as routing writes it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {

	private Activity activity;

	@Before
	public void setUp() {
		TestSupport.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Routes the code; the content is shown, or (like typed input) not. */
	private Intent route(String text, boolean showContent) {
		// No picture and mode 1. When showContent is false, the code is routed the way typed input
		// is.
		CommonUtils.toBarcodeResult(activity, new Result(text, null, null, BarcodeFormat.QR_CODE), null, false, 1, showContent);
		return TestSupport.nextStarted();
	}

	private List<HistoryItem> today() {
		// Every row here is written during the test, so all of them fall in the first group.
		return new HistoryStore(activity).fetchHistory().get(0);
	}

	/** Today's rows as text:type */
	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		for (HistoryItem item : today()) {
			rows.add(item.getResult().getText() + ":" + item.getType());
		}
		// Sorted so that the comparison does not depend on the store's order.
		Collections.sort(rows);
		return rows;
	}

	@Test
	public void aRepeatReplacesTheOlderRowUnlessDuplicatesAreRemembered() {
		route("hello", true);
		route("hello", true);
		route("http://example.com", true);
		// Two routes of hello left one row: a repeat replaces the older row.
		assertEquals(Arrays.asList("hello:TEXT", "http://example.com:URI"), rows());

		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean("preferences_remember_duplicates", true).commit();
		// With duplicates remembered, the same text adds a second row.
		route("hello", true);
		assertEquals(Arrays.asList("hello:TEXT", "hello:TEXT", "http://example.com:URI"), rows());
	}

	@Test
	public void icodeRowsKeepTheirTypeAndTitle() {
		// opened on the server's lookup page: written by routing
		route("123456", false);
		route("123456", false);
		// A digits-only code with its content hidden is typed ICODE and is still kept to one row
		// on repeat.
		assertEquals(Arrays.asList("123456:ICODE"), rows());
		for (HistoryItem row : today()) {
			// For ICODE rows the title is the type name and the details repeat the text.
			assertEquals("ICODE", row.getTitle());
			assertEquals(row.getResult().getText(), row.getDetails());
		}
	}
}
