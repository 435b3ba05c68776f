/*
 * Tests the chat hall and entry into rooms. Each test first logs in by phone through
 * HomePageActivityTest.phoneLogin, and StandInServer answers the requests. A room is entered
 * either from the hall's list or by scanning a QR picture whose link carries a room parameter.
 * scan builds that picture with BarcodeEncoder and feeds it to ImageDecodeActivity as a picked
 * image.
 */
package com.aldeto.supai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.barcode.encode.BarcodeEncoder;
import com.aldeto.supai.server.StandInServer;
import com.google.zxing.BarcodeFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatHallActivityTest {

	@Before
	public void setUp() {
		TestSupport.start();
		HomePageActivityTest.phoneLogin();
	}

	@Test
	public void roomOfTheHallLogsInAndOpensTheRoom() {
		ChatHallActivity hall = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ChatHallActivity.class));
		// The room list loads asynchronously, so idling lets it arrive before counting.
		TestSupport.idle();
		ListView list = hall.roomListView;
		assertEquals("聊天室 - 大厅", ((TextView) hall.findViewById(R.id.title)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		// The list has no child views until it is laid out; populateItems creates them so
		// getChildAt works.
		shadowOf(list).populateItems();
		assertEquals("读书会", ((TextView) list.getChildAt(1).findViewById(R.id.room_name)).getText().toString());
		// The chosen room's name and id travel to the room screen in the chatRoomInfo bundle, and
		// index 1 is room id 2.
		shadowOf(list).performItemClick(1);
		TestSupport.idle();
		Intent next = TestSupport.nextStarted();
		Bundle info = next.getBundleExtra("chatRoomInfo");
		assertEquals("读书会", info.getString("roomName"));
		assertEquals(2, info.getInt("roomId"));
		ChatRoomActivity room = TestSupport.open(next);
		assertEquals("读书会", ((TextView) room.findViewById(R.id.title)).getText().toString());
		assertTrue(room.onlineCountView.getText().toString().matches("\\(\\d+人在线\\)"));
		// The room's refresh timer is cancelled so it stops firing once the test ends.
		room.refreshTimer.cancel();
	}

	/** A picture of a QR code holding text, decoded by the app's picture scan. */
	static void scan(String text) throws Exception {
		Intent encode = new Intent("com.aldeto.supai.barcode.ENCODE");
		encode.putExtra("ENCODE_DATA", text);
		encode.putExtra("ENCODE_TYPE", "TEXT_TYPE");
		encode.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		Bitmap picture = new BarcodeEncoder(RuntimeEnvironment.getApplication(), encode, 300, false).encodeAsBitmap();
		ImageDecodeActivity scan = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ImageDecodeActivity.class));
		// The select button starts a picker. Its result is answered with the bitmap in the data
		// extra, the way an image pick returns it.
		scan.findViewById(R.id.select_image_bt).performClick();
		shadowOf(scan).receiveResult(TestSupport.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("data", picture));
		// Decoding runs as queued work, which idling completes.
		scan.findViewById(R.id.image_decode_bt).performClick();
		TestSupport.idle();
	}

	@Test
	public void chatRoomLinkInAScannedCodeLogsIntoItsRoom() throws Exception {
		// room=1 in the scanned link logs into room 1 of hall 1 and opens it.
		scan("http://d.vendor.example/app.apk?room=1");
		assertEquals("欢迎进入扫码交流", ShadowToast.getTextOfLatestToast());
		Bundle info = TestSupport.nextStarted().getBundleExtra("chatRoomInfo");
		assertEquals("扫码交流", info.getString("roomName"));
		assertEquals(1, info.getInt("roomId"));
		assertEquals(1, info.getInt("hallId"));
		// The logged-in person id is kept under hasloginedPersonId, with 0 as the default, so a
		// positive value shows a login.
		int me = RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.default_shared_preferences), 0).getInt("hasloginedPersonId", 0);
		assertTrue(me > 0);
		// The server's members table must hold that person in room 1.
		assertTrue(StandInServer.start().store().rows("members").stream()
				.anyMatch(m -> m.get("roomid").getAsInt() == 1 && m.get("personid").getAsInt() == me));
	}

	@Test
	public void anUnknownRoomInACodeAndAnOfflineHallOpenNothing() throws Exception {
		// An unknown numeric room gets a toast. A non-numeric room gets nothing at all, so the
		// toast count stays the same.
		scan("http://d.vendor.example/app.apk?room=98");
		assertEquals("聊天室不存在", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		scan("http://d.vendor.example/app.apk?room=abc");
		assertEquals(toasts, ShadowToast.shownToastCount());
		// Neither code started a screen.
		assertNull(TestSupport.nextStarted());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ChatHallActivity hall = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ChatHallActivity.class));
		assertEquals("未连接网络", ShadowToast.getTextOfLatestToast());
		// Offline, the hall finishes itself right after showing the toast.
		assertTrue(hall.isFinishing());
	}
}
