package com.aldeto.supai;

import static com.aldeto.supai.ContactStewardActivityTest.backUp;
import static com.aldeto.supai.ContactStewardActivityTest.loggedIn;
import static com.aldeto.supai.ContactStewardActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.supai.server.StandInServer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	/** From the steward: the account's contacts, their count, a search, and one opened. */
	@Test
	public void listShowsTheAccountsContactsAndOpensOneFound() {
		loggedIn(1001);
		backUp(1001, "钱列表", "13911112222");
		backUp(1001, "孙列表", "13933334444");
		ContactStewardActivity steward = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ContactStewardActivity.class));
		steward.findViewById(R.id.btnContact).performClick();
		// The steward's button starts the list screen, and nextStarted hands back that intent.
		// idle then lets the load finish before anything is asserted.
		ContactListActivity list = TestSupport.open(TestSupport.nextStarted());
		TestSupport.idle();

		// The progress dialog must be closed once the load has finished.
		assertFalse(list.progressDialog.isShowing());
		// The expected count comes from the server's store rather than a fixed number, so it stays
		// right whatever else account 1001 holds there.
		int stored = 0;
		for (JsonObject row : StandInServer.start().store().rows("contacts")) {
			stored += row.get("userid").getAsInt() == 1001 ? 1 : 0;
		}
		assertEquals("共有" + stored + "个联系人", text(list, R.id.txtContactCount));
		assertTrue(names(list).contains("钱列表") && names(list).contains("孙列表"));

		// "钱列" matches only the first backup, so position 0 of the narrowed list is that contact.
		search(list, "钱列");
		assertEquals("[钱列表]", names(list).toString());
		ListView view = list.findViewById(R.id.contactList);
		view.performItemClick(null, 0, 0);
		Intent opened = TestSupport.nextStarted();
		// The detail screen receives the contact as the ContentValues extra "contact". The Email
		// value is the address that backUp built from the name, as returned by the server.
		ContentValues contact = opened.getParcelableExtra("contact");
		assertEquals("13911112222", contact.getAsString("Tel"));
		assertEquals("钱列表@example.com", contact.getAsString("Email"));
		assertEquals("钱列表", text(TestSupport.open(opened), R.id.txtContactName));
	}

	/** The search matches the characters of a name in their order; no hit or no key shows all. */
	@Test
	public void searchNarrowsByTheNamesCharacters() {
		loggedIn(1001);
		backUp(1001, "赵搜索", "13955556666");
		ContactListActivity list = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class));
		List<String> all = names(list);

		// "赵索" keeps the order of the characters in "赵搜索" with one skipped, so it matches. "索赵"
		// reverses them, so it finds nothing, shows the dialog and brings back the full list.
		search(list, "赵索");
		assertEquals("[赵搜索]", names(list).toString());
		search(list, "索赵");
		assertEquals("查询无结果！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(all, names(list));
		// The list is narrowed first, so the empty key shows that the full list is restored rather
		// than the previous narrowed one being kept.
		search(list, "赵索");
		search(list, "");
		assertEquals(all, names(list));
	}

	/** A refusal and a lost connection both close the progress; a refusal's dialog ends the screen. */
	@Test
	public void refusalAndNoReplyCloseTheProgress() {
		// The server refuses account 4242 with "请先登录". The dialog's negative button then finishes
		// the screen with result code 4.
		loggedIn(4242);
		ContactListActivity list = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class));
		assertFalse(list.progressDialog.isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertTrue(list.isFinishing());
		assertEquals(4, shadowOf(list).getResultCode());

		loggedIn(1001);
		// Holding the AsyncTask runnables lets the test change url after opening the screen queued
		// the load but before the load runs.
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		list = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class));
		// Nothing answers at this address, so the held request fails and must still close the
		// progress dialog.
		list.url = "http://127.0.0.1:9/Handler.aspx";
		held.forEach(Runnable::run);
		TestSupport.idle();
		assertFalse(list.progressDialog.isShowing());
		assertEquals("与服务器通讯失败", toast());
	}

	/**
	 * Sets the search field and presses btnQueryAll. An empty key given this way shows the whole
	 * list.
	 */
	private static void search(ContactListActivity list, String key) {
		list.searchField.setText(key);
		list.findViewById(R.id.btnQueryAll).performClick();
	}

	private static List<String> names(ContactListActivity list) {
		ListAdapter adapter = ((ListView) list.findViewById(R.id.contactList)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Adapter items are maps, and only their "contactname" value is compared.
			names.add(String.valueOf(((java.util.Map<?, ?>) adapter.getItem(i)).get("contactname")));
		}
		return names;
	}

	private static String text(android.app.Activity list, int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}
}
