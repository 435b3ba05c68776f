/*
 * Exercises LoginActivity against the server started by TestSupport, where "demo"/"demo123" is
 * accepted. The login helper fills both fields, presses the button and idles so the request and
 * its callback finish before assertions. A success opens ContactStewardActivity, finishes the
 * screen and stores the user ID in BMSApplication. Failures leave the screen open: a wrong
 * password shows the server's message in a dialog, an empty reply shows a toast, and blank fields
 * are refused before any request.
 */
package com.aldeto.supai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.aldeto.supai.browser.BrowserActivity;
import com.aldeto.supai.control.BMSApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	private LoginActivity login(String user, String pwd) {
		LoginActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		a.usernameEdit.setText(user);
		a.userpwdEdit.setText(pwd);
		a.loginButton.performClick();
		TestSupport.idle();
		return a;
	}

	@Test
	public void loginOpensContactSteward() {
		// The server accepts demo/demo123 and answers user ID 1001, which the screen stores in the
		// application.
		LoginActivity a = login("demo", "demo123");
		Intent next = TestSupport.nextStarted();
		assertEquals(ContactStewardActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals(1001, ((BMSApplication) a.getApplication()).getLoginResultInfo().getUserID());
	}

	@Test
	public void wrongPasswordShowsServerTextAndClearsIt() {
		LoginActivity a = login("demo", "nope");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(d).getTitle());
		// The dialog shows the server's own message text, and the password field is cleared with
		// the button enabled again.
		assertEquals("用户名或密码错误", shadowOf(d).getMessage());
		assertEquals("", a.userpwdEdit.getText().toString());
		assertTrue(a.loginButton.isEnabled());
		assertNull(TestSupport.nextStarted());
	}

	/** A reply whose content is empty says the exchange failed; the screen stays for another try. */
	@Test
	public void emptyReplyContentSaysTheExchangeFailed() throws Exception {
		// A separate HttpServer replies with empty content, and the screen's serverUrl is pointed
		// at it before the button is pressed.
		HttpServer other = ContactStewardActivityTest.replying("");
		LoginActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		a.serverUrl = ContactStewardActivityTest.url(other);
		a.usernameEdit.setText("demo");
		a.userpwdEdit.setText("demo123");
		a.loginButton.performClick();
		TestSupport.idle();
		// The server is stopped only after idling, so the request has been answered.
		other.stop(0);
		assertEquals("与服务器通讯失败", ContactStewardActivityTest.toast());
		assertFalse(a.isFinishing());
		assertNull(TestSupport.nextStarted());
	}

	@Test
	public void emptyFieldsAreRefusedBeforeAnyRequest() {
		// A username of only spaces counts as empty.
		login(" ", "demo123");
		assertEquals("请填写用户名", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		login("demo", "");
		assertEquals("请填写密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Validation dialogs carry the warning title, unlike the server-error dialog.
		assertEquals("警告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertNull(TestSupport.nextStarted());
	}

	@Test
	public void linksOpenTheirPagesInTheBrowser() {
		LoginActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		a.findViewById(R.id.login_wangji).performClick();
		Intent forgot = TestSupport.nextStarted();
		a.findViewById(R.id.zhuce_bt).performClick();
		Intent register = TestSupport.nextStarted();
		assertEquals(a.firstLinkUrl, forgot.getDataString());
		assertEquals(a.secondLinkUrl, register.getDataString());
		for (Intent link : new Intent[] { forgot, register }) {
			// Both links resolve to the app's own BrowserActivity.
			assertEquals(BrowserActivity.class.getName(), a.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		}
	}
}
