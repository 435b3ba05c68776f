package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.TextView;

import com.aldeto.supai.control.BMSApplication;
import com.aldeto.supai.control.ContactSyncClient;
import com.aldeto.supai.model.Contacts;
import com.aldeto.supai.model.LoginResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.server.StandInServer;
import com.aldeto.supai.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactStewardActivityTest {

	private ContactsProviderStandIn phone;

	@Before
	public void setUp() {
		TestSupport.start();
		// A new provider is registered for each test, so the phone book starts empty and rows()
		// lists only what this test added.
		phone = ContactsProviderStandIn.register();
	}

	/** Log in, then sync: the phone's contacts go to the account, the account's others come onto the phone. */
	@Test
	public void syncBacksUpThePhoneAndAddsTheAccountsOtherContacts() {
		long own = phone.add("周同步", "13900000001");
		phone.insert(own, Email.CONTENT_ITEM_TYPE, "zhou@example.com", Email.TYPE_HOME);
		// Puts 吴服务 in the server store for account 1001, with two numbers, as if another phone had
		// backed it up. The later lookup under 1001 shows that the demo login belongs to that
		// account.
		backUp(1001, "吴服务", "13900000002 13900000003");
		LoginActivity login = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		login.usernameEdit.setText("demo");
		login.userpwdEdit.setText("demo123");
		login.loginButton.performClick();
		TestSupport.idle();
		// A successful login starts the steward, and nextStarted returns that intent.
		ContactStewardActivity steward = TestSupport.open(TestSupport.nextStarted());

		answer(steward.findViewById(R.id.btnSync), AlertDialog.BUTTON_POSITIVE);

		assertTrue(toast(), toast().startsWith("同步完成"));
		// The phone's e-mail row travels with the sync and is stored under account 1001.
		assertTrue(server("周同步", 1001).get("contactemail").getAsString().equals("zhou@example.com"));
		String names = phone.rows(StructuredName.CONTENT_ITEM_TYPE);
		// Exactly one row each: the phone's own contact is not added again when it comes back, and
		// the server's contact is added once.
		assertEquals(names, 1, count(names, ":周同步:"));
		assertEquals(names, 1, count(names, ":吴服务:"));
		// The regex keeps the contact id written before ":吴服务:". For example, "5:周同步:0,7:吴服务:0"
		// gives "7", and both numbers must then be rows of that contact with data2 2, which is
		// Phone.TYPE_MOBILE.
		String wu = names.replaceAll(".*?(\\d+):吴服务:.*", "$1");
		String phones = phone.rows(Phone.CONTENT_ITEM_TYPE);
		assertTrue(phones, phones.contains(wu + ":13900000002:2," + wu + ":13900000003:2"));
	}

	@Test
	public void aRefusedSyncShowsTheServersTextAndChangesNothing() {
		long own = phone.add("郑本机", "13900000004");
		loggedIn(4242);
		ContactStewardActivity steward = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ContactStewardActivity.class));

		answer(steward.findViewById(R.id.btnSync), AlertDialog.BUTTON_POSITIVE);

		assertEquals("请先登录", toast());
		// After a refusal nothing is stored for 4242, and the phone still has only its own name
		// row.
		assertEquals(null, server("郑本机", 4242));
		assertEquals(own + ":郑本机:0", phone.rows(StructuredName.CONTENT_ITEM_TYPE));
	}

	/** A reply without the contact list leaves the phone as it is; content that is no JSON says the exchange failed. */
	@Test
	public void aReplyWithoutContactsOrJsonChangesNothing() throws Exception {
		long own = phone.add("王回复", "13900000005");
		loggedIn(1001);
		ContactStewardActivity steward = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ContactStewardActivity.class));
		// Each pair is the reply content and the toast expected for it. A result without a contact
		// list still shows the server's text, while content that is not JSON shows the exchange
		// failure.
		String[][] replies = { { "{\"result\":111,\"resultinfo\":\"同步完成\"}", "同步完成" }, { "不是JSON", "与服务器通讯失败" } };
		for (String[] reply : replies) {
			HttpServer other = replying(reply[0]);
			// Each round points steward.url at a new fixed-reply server. That server is stopped
			// after the sync, so the next round binds a new port.
			steward.url = url(other);
			answer(steward.findViewById(R.id.btnSync), AlertDialog.BUTTON_POSITIVE);
			other.stop(0);
			assertEquals(reply[1], toast());
			assertEquals(own + ":王回复:0", phone.rows(StructuredName.CONTENT_ITEM_TYPE));
		}
	}

	/** Clicks a view, then the given button of the dialog it opens, and lets the work run. */
	static void answer(android.view.View view, int button) {
		view.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		TestSupport.idle();
	}

	/** The login state as LoginTask leaves it. */
	static void loggedIn(int userid) {
		// Only the userid is set on a fresh LoginResultInfo.
		LoginResultInfo result = new LoginResultInfo();
		result.setUserID(userid);
		((BMSApplication) RuntimeEnvironment.getApplication()).setLoginResultInfo(result);
	}

	/** A contact that another phone of the account backed up before. */
	static void backUp(int userid, String name, String tel) {
		// Backs up through the app's own ContactSyncClient, at root_url plus "Handler.aspx". The
		// e-mail is the name plus "@example.com", which is what the list test expects back.
		Contacts c = new Contacts();
		c.setUserID(userid);
		c.setContactName(name);
		c.setContactTel(tel);
		c.setContactEmail(name + "@example.com");
		ContactSyncClient client = new ContactSyncClient();
		client.setUrl(RuntimeEnvironment.getApplication().getString(R.string.root_url) + "Handler.aspx");
		Vector<Contacts> list = new Vector<Contacts>();
		list.add(c);
		client.syncContacts(list);
	}

	/** Another server, answering every request with one message whose content is the given text. */
	static HttpServer replying(String content) throws IOException {
		// Port 0 takes any free port, and url() reads it back from the server's address.
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every request gets the same serialized Message carrying the given content.
		byte[] reply = CommonUtils.toJSON(new Message(101, false, content)).getBytes(StandardCharsets.UTF_8);
		other.createContext("/", exchange -> {
			// The request body is read completely before the reply is sent.
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		other.start();
		return other;
	}

	static String url(HttpServer other) {
		return "http://127.0.0.1:" + other.getAddress().getPort() + "/Handler.aspx";
	}

	/**
	 * Searches the store row by row and returns null when no row matches both the name and the
	 * userid.
	 */
	static JsonObject server(String name, int userid) {
		for (JsonObject row : StandInServer.start().store().rows("contacts")) {
			if (row.get("contactname").getAsString().equals(name) && row.get("userid").getAsInt() == userid) {
				return row;
			}
		}
		return null;
	}

	static String toast() {
		// Reads msg_tip_text from the toast's own view, so it works only for toasts that have that
		// custom view.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tip_text)).getText().toString();
	}

	static int count(String text, String part) {
		// part is a regex. The -1 limit keeps trailing empty pieces, so count("a,b,a", "a") splits
		// into ["", ",b,", ""] and gives 2; without it, the trailing piece would be dropped and
		// the result would be 1.
		return text.split(part, -1).length - 1;
	}
}
