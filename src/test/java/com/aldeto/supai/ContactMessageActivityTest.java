/*
 * Checks the contact detail screen, which is opened with a ContentValues extra "contact". The
 * tests cover how the contact's fields become list rows, what a row's call and text icons start,
 * and how the share dialog builds a text message from the parts chosen. Each test builds the
 * contact with contact() and opens it with open(). rows() reads each adapter item's "contactname"
 * and "contacttext" values, so a row compares as "label:\ntext".
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactMessageActivityTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	/** A row per number, e-mail, address and company; a row's icons call and text; the card is forwarded in parts. */
	@Test
	public void rowsCallTextAndForwardTheCard() {
		// Tel holds two mobile numbers separated by a space, and each gets its own 手机 row. Those
		// rows come before the home phone, e-mail, address and company rows, as the expected
		// string shows.
		ContactMessageActivity screen = open(contact("孙名片", "13800138000 +8613900000000", "010-6543", "sun@example.com", "北京", "示例公司"));
		assertEquals("[手机:\n13800138000, 手机:\n+8613900000000, 住宅电话:\n010-6543, 邮箱:\nsun@example.com, 住址:\n北京, 公司:\n示例公司]",
				rows(screen).toString());

		ListView list = screen.findViewById(R.id.contactItemList);
		// The row is built through getView so its dial and ems icons exist as views. The item
		// click on position 0 comes before the icon clicks.
		View row = list.getAdapter().getView(0, null, list);
		list.performItemClick(row, 0, 0);
		row.findViewById(R.id.dial).performClick();
		Intent call = TestSupport.nextStarted();
		// Both intents carry the first mobile: ACTION_CALL with a tel: URI, and ACTION_SENDTO with
		// an smsto: URI.
		assertEquals(Intent.ACTION_CALL + " tel:13800138000", call.getAction() + " " + call.getData());
		row.findViewById(R.id.ems).performClick();
		Intent sms = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_SENDTO + " smsto:13800138000", sms.getAction() + " " + sms.getData());

		screen.findViewById(R.id.contactshareButton).performClick();
		AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = choose.getListView();
		// Ticks items 0 and 3 of the choice list. The expected body shows that these are the first
		// mobile and the e-mail, placed after the name line.
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
		items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
		choose.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent card = TestSupport.nextStarted();
		// The card is sent as an smsto: intent with no number, and its text goes in the sms_body
		// extra.
		assertEquals("smsto:", card.getDataString());
		assertEquals("姓名：孙名片\n手机:\n13800138000\n邮箱:\nsun@example.com\n", card.getStringExtra("sms_body"));
	}

	/** Numbers of any length show; only 11 digits or +86 get the SMS icon; empty fields give no row. */
	@Test
	public void shortNumbersAndMissingFields() {
		// "12" still gets a row, but only the 11-digit number gets an ImageEms entry. The empty
		// strings add no rows at all.
		ContactMessageActivity screen = open(contact("李短号", "12 13800138000", "", "", "", ""));
		assertEquals("[手机:\n12, 手机:\n13800138000]", rows(screen).toString());
		assertNull(screen.contactItems.get(0).get("ImageEms"));
		assertNotNull(screen.contactItems.get(1).get("ImageEms"));
	}

	/**
	 * Tel holds the mobiles separated by spaces, and PhoneNumber holds the home number, as the
	 * first test's rows show.
	 */
	private static ContentValues contact(String name, String tel, String home, String email, String address, String company) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("Tel", tel);
		values.put("PhoneNumber", home);
		values.put("Address", address);
		values.put("Email", email);
		values.put("Company", company);
		return values;
	}

	private static ContactMessageActivity open(ContentValues values) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactMessageActivity.class);
		intent.putExtra("contact", values);
		return TestSupport.open(intent);
	}

	/** The rows as the list shows them: label and text. */
	private static List<String> rows(ContactMessageActivity screen) {
		ListAdapter adapter = ((ListView) screen.findViewById(R.id.contactItemList)).getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			java.util.Map<?, ?> item = (java.util.Map<?, ?>) adapter.getItem(i);
			rows.add(item.get("contactname") + ":\n" + item.get("contacttext"));
		}
		return rows;
	}
}
