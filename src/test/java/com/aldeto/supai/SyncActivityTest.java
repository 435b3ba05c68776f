/*
 * Opens SyncActivity against a ContactsProviderStandIn registered as the phone's contacts, and
 * answers its dialogs by clicking their buttons. Login, server rows and toasts come through
 * helpers of ContactStewardActivityTest. Each test therefore sets the logged-in id, seeds contacts
 * on the phone or as a server backup, then checks the toast, whether the screen finishes and the
 * rows on each side. The last test points syncUrl at a separate HttpServer that answers with a
 * fixed body.
 */
package com.aldeto.supai;

import static com.aldeto.supai.ContactStewardActivityTest.backUp;
import static com.aldeto.supai.ContactStewardActivityTest.loggedIn;
import static com.aldeto.supai.ContactStewardActivityTest.replying;
import static com.aldeto.supai.ContactStewardActivityTest.server;
import static com.aldeto.supai.ContactStewardActivityTest.toast;
import static com.aldeto.supai.ContactStewardActivityTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest {

	private ContactsProviderStandIn phone;

	@Before
	public void setUp() {
		TestSupport.start();
		// A fresh provider is registered for each test, and its rows method gives name rows as
		// id:name:0 strings for comparison.
		phone = ContactsProviderStandIn.register();
	}

	/** Started by intent, it asks, syncs both ways and finishes. */
	@Test
	public void syncFromItsOwnScreenThenFinishes() {
		loggedIn(1001);
		phone.add("冯屏幕", "13900000011");
		backUp(1001, "陈另机", "13900000012");
		SyncActivity screen = open();
		// Answering yes runs the sync both ways: the phone's contact reaches the server under 1001
		// and the backup's name appears on the phone.
		reply(AlertDialog.BUTTON_POSITIVE);

		assertTrue(toast(), toast().startsWith("同步完成"));
		assertTrue(screen.isFinishing());
		assertNotNull(server("冯屏幕", 1001));
		assertTrue(phone.rows(StructuredName.CONTENT_ITEM_TYPE).contains(":陈另机:"));
	}

	/** "否" ends the screen unsynced; a refusal shows the server's text and its 确定 ends the screen. */
	@Test
	public void declineAndRefusalEndWithoutSync() {
		loggedIn(1001);
		long own = phone.add("褚不传", "13900000013");
		SyncActivity screen = open();
		// The neutral button declines, so the screen ends and nothing reaches the server.
		reply(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(screen.isFinishing());
		assertNull(server("褚不传", 1001));

		// Logged in as 4242 the sync is refused, and the screen stays with a dialog of the
		// server's text until its negative button ends it with result code 4.
		loggedIn(4242);
		screen = open();
		reply(AlertDialog.BUTTON_POSITIVE);
		assertFalse(screen.isFinishing());
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		reply(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
		assertEquals(4, shadowOf(screen).getResultCode());
		// The phone's name rows are unchanged after both paths.
		assertEquals(own + ":褚不传:0", phone.rows(StructuredName.CONTENT_ITEM_TYPE));
	}

	/** A reply without the contact list ends the sync as usual; content that is no JSON says the exchange failed and the screen stays. */
	@Test
	public void aReplyWithoutContactsOrJson() throws Exception {
		loggedIn(1001);
		long own = phone.add("卫回复", "13900000014");
		String[] contents = { "{\"result\":111,\"resultinfo\":\"同步完成\"}", "不是JSON" };
		for (String content : contents) {
			HttpServer other = replying(content);
			SyncActivity screen = open();
			// syncUrl is set after open but before the positive click, so the request goes to the
			// other server.
			screen.syncUrl = url(other);
			reply(AlertDialog.BUTTON_POSITIVE);
			// The other server stops with no delay before the checks, so each round's server is
			// gone before the next one starts.
			other.stop(0);
			// == compares references, so it is true only for the first content.
			assertEquals(content == contents[0], screen.isFinishing());
			assertEquals(content == contents[0] ? "同步完成" : "与服务器通讯失败", toast());
		}
		assertEquals(own + ":卫回复:0", phone.rows(StructuredName.CONTENT_ITEM_TYPE));
	}

	private static SyncActivity open() {
		return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class));
	}

	/**
	 * Clicks a button of the newest dialog, then runs queued main-thread work so the reply and any
	 * follow-up dialog or toast are in place.
	 */
	private static void reply(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		TestSupport.idle();
	}
}
