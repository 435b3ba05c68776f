/*
 * Checks the user centre screen against the phone login that LoginService performs. phoneLogin
 * creates the service and idles, so its login and stored state exist before HomePageActivity
 * opens. The tests then edit the nickname through the dialog and check the labels, the toast, the
 * "hasloginedNickname" preference and the nickname ChatRoomActivity reads. Without that login, the
 * screen shows no info and saves nothing.
 */
package com.aldeto.supai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	/** The phone login, as LoginService runs it when the home screen starts it. */
	static void phoneLogin() {
		Robolectric.buildService(LoginService.class).create();
		// Idling lets the service's login request and its reply complete before the caller
		// continues.
		TestSupport.idle();
	}

	/** The text of the latest BaseActivity.ShowToast. */
	static String toast() {
		// Toasts from ShowToast use the app's own layout, so the text is read from msg_tip_text
		// rather than from the toast's text.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tip_text)).getText().toString();
	}

	private HomePageActivity open() {
		HomePageActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
		// Idling lets the screen's user-info request fill the labels before the test reads them.
		TestSupport.idle();
		return a;
	}

	private void editNickname(HomePageActivity a, String name) {
		a.findViewById(R.id.edit_nickname_bt).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修改昵称", shadowOf(d).getTitle());
		EditText edit = (EditText) d.findViewById(R.id.homepage_edit_nickname);
		// The dialog opens pre-filled with the nickname currently shown.
		assertEquals(a.nicknameText.getText().toString(), edit.getText().toString());
		edit.setText(name);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	@Test
	public void userCentreShowsThePersonAndTheNewNicknameIsKept() {
		phoneLogin();
		HomePageActivity a = open();
		assertTrue(a.nicknameText.getText().toString().startsWith("用户"));
		assertEquals("未知", a.addressText.getText().toString());
		assertEquals("普通用户", a.identityText.getText().toString());

		// Surrounding spaces are trimmed before the nickname is saved and shown.
		editNickname(a, " 小明 ");
		assertEquals("小明", a.nicknameText.getText().toString());
		assertEquals("昵称修改成功", toast());
		// The nickname is kept in the app preference, so reopening the centre and entering a chat
		// room both see it.
		assertEquals("小明", a.getSharedPreferences(a.getString(R.string.supaiPreference), 0).getString("hasloginedNickname", null));
		assertEquals("小明", open().nicknameText.getText().toString());
		ChatRoomActivity room = ChatRoomActivityTest.enter(0);
		assertEquals("小明", room.nickname);
		// The room's refresh timer is cancelled so it does not keep firing after the test.
		room.refreshTimer.cancel();
	}

	@Test
	public void withoutPhoneLoginTheCentreShowsNoInfoAndNothingIsSaved() {
		HomePageActivity a = open();
		assertEquals("用户不存在", toast());
		assertEquals("无信息", a.nicknameText.getText().toString());
		assertEquals("无信息", a.identityText.getText().toString());
		editNickname(a, "小红");
		// Without a phone login the edit is refused with the same message, and the label and
		// preference stay unchanged.
		assertEquals("用户不存在", toast());
		assertEquals("无信息", a.nicknameText.getText().toString());
		assertNull(a.getSharedPreferences(a.getString(R.string.supaiPreference), 0).getString("hasloginedNickname", null));
	}

	@Test
	public void emptyNicknameIsRefusedAndChatButtonOpensTheHall() {
		phoneLogin();
		HomePageActivity a = open();
		String before = a.nicknameText.getText().toString();
		// A nickname of only spaces is refused, and the label keeps its earlier value.
		editNickname(a, "   ");
		assertEquals("请输入昵称", toast());
		assertEquals(before, a.nicknameText.getText().toString());
		a.findViewById(R.id.chat_room_bt).performClick();
		assertEquals(ChatHallActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
	}
}
