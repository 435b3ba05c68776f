/*
 * Tests the chat room screen against StandInServer: text with emoji faces, voice clips recorded
 * and played back, the 30 s refresh of messages and online count, and leaving with back. enter
 * reaches a room through the hall as a user would and records it in opened, so that the After
 * method can cancel every room's timer. messages reads the server's chatmessages table, and
 * otherPhone posts as a second client so that a refresh has something new to show. messageEdit is
 * static on ChatRoomActivity, so it is reached through the class.
 */
package com.aldeto.supai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.supai.model.Message;
import com.aldeto.supai.server.StandInServer;
import com.aldeto.supai.utils.CommonUtils;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

	/** Rooms opened here; their 30 s timers are stopped after each test. */
	static final List<ChatRoomActivity> opened = new ArrayList<ChatRoomActivity>();

	@Before
	public void setUp() {
		TestSupport.start();
		HomePageActivityTest.phoneLogin();
	}

	@After
	public void stopTimers() {
		// Without this, a room's timer would keep running into later tests.
		for (ChatRoomActivity room : opened) {
			room.refreshTimer.cancel();
		}
		opened.clear();
	}

	/** The room at index of the hall's list, as a user gets there. */
	static ChatRoomActivity enter(int index) {
		ChatHallActivity hall = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ChatHallActivity.class));
		TestSupport.idle();
		// The list index picks the room: index 0 is the first room and index 1 is room id 2.
		shadowOf(hall.roomListView).performItemClick(index);
		TestSupport.idle();
		ChatRoomActivity room = TestSupport.open(TestSupport.nextStarted());
		opened.add(room);
		return room;
	}

	static List<JsonObject> messages() {
		return StandInServer.start().store().rows("chatmessages");
	}

	static JsonObject last(List<JsonObject> rows) {
		return rows.get(rows.size() - 1);
	}

	/** The view of the last row of the room's comment list. */
	static View lastRow(ChatRoomActivity room) {
		ListView list = room.commentList;
		shadowOf(list).populateItems();
		// A list that has not been laid out has no children, so populateItems runs first.
		return list.getChildAt(list.getChildCount() - 1);
	}

	@Test
	public void textWithEmojiIsSentAndShownWithItsFace() {
		ChatRoomActivity room = enter(0);
		ChatRoomActivity.messageEdit.setText("你好");
		// The cursor goes after the two characters so that the face is inserted at the end.
		ChatRoomActivity.messageEdit.setSelection(2);
		assertEquals(View.VISIBLE, room.sendButton.getVisibility());
		room.findViewById(R.id.face_bt).performClick();
		assertEquals(View.VISIBLE, room.emojiGrid.getVisibility());
		// Position 2 inserts face_03, so the grid is zero-based while face names start at 01;
		// picking a face also hides the grid.
		shadowOf(room.emojiGrid).performItemClick(2);
		assertEquals(View.GONE, room.emojiGrid.getVisibility());
		room.sendButton.performClick();
		TestSupport.idle();

		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// A successful send clears the input box.
		assertEquals("", ChatRoomActivity.messageEdit.getText().toString());
		JsonObject sent = last(messages());
		// The face travels as its [face_03] code inside the text.
		assertEquals("你好[face_03]", sent.get("message").getAsString());
		assertEquals(room.nickname, sent.getAsJsonObject("userinfo").get("nickname").getAsString());
		TextView text = (TextView) lastRow(room).findViewById(R.id.chatroom_comment_item_text);
		assertEquals("你好[face_03]", text.getText().toString());
		ImageSpan face = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0];
		// On display, the code is covered by an ImageSpan whose source is the drawable id of
		// face_03.
		assertEquals(String.valueOf(R.drawable.face_03), face.getSource());
	}

	@Test
	public void voiceIsRecordedSentAndPlayedBack() throws Exception {
		// Voice needs mounted external storage; without it the voice button is disabled, as the
		// blank-text test shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChatRoomActivity room = enter(0);
		room.modeToggle.setChecked(false);
		assertEquals(View.VISIBLE, room.voiceButton.getVisibility());
		// A long press starts the recorder, writing to voiceFile.
		room.voiceButton.performLongClick();
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(room.recorder).getState());
		assertEquals(room.voiceFile.getAbsolutePath(), shadowOf(room.recorder).getOutputPath());
		byte[] voice = "#!AMR\n voice of the test".getBytes("UTF-8");
		// The shadow recorder writes nothing, so the file is filled by hand before the finger
		// lifts.
		try (FileOutputStream mic = new FileOutputStream(room.voiceFile)) {
			mic.write(voice); // what the microphone would have recorded
		}
		// Lifting the finger stops recording and asks whether to send.
		room.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否发送音频?", shadowOf(ask).getMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();

		JsonObject sent = last(messages());
		// messagetype 1 marks voice, while the text messages posted below use 0.
		assertEquals(1, sent.get("messagetype").getAsInt());
		String url = sent.get("messagevoiceurl").getAsString();
		// The uploaded bytes must match the recorded file exactly.
		assertArrayEquals(voice, StandInServer.start().store().file(Uri.parse(url).getPath()));
		// The local file is deleted after the upload.
		assertFalse(room.voiceFile.exists());

		DataSource source = DataSource.toDataSource(room, Uri.parse(url));
		// Registers a 2000 ms clip at the message URL so the shadow player can play it.
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));
		lastRow(room).findViewById(R.id.chatroom_comment_item_voice).performClick();
		assertTrue(room.playing);
		assertTrue(room.player.isPlaying());
		// 3 s is longer than the 2 s clip, so playback has completed and playing is reset.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertFalse(room.playing);
		assertFalse(room.recordPopup.isShowing());
	}

	@Test
	public void recordingStopsAt60sAndADiscardedClipIsNotSent() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChatRoomActivity room = enter(0);
		room.modeToggle.setChecked(false);
		room.voiceButton.performLongClick();
		int before = messages().size();
		// Idling the full 60 s hits the recording limit. Recording stops with a toast, the
		// recorder is released, and the send dialog still appears.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals("语音留言不能超过60秒", HomePageActivityTest.toast());
		assertFalse(room.recording);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(room.recorder).getState());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// Declining sends nothing, so the server's message count is unchanged.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertEquals(before, messages().size());
	}

	/** Another phone in the same room, talking to the stand-in directly. */
	static void otherPhone(int type, String json) {
		// Posts straight to the upload URL through CommonUtils.postCommit, as a separate client
		// would. The type and JSON are sent exactly as the caller gives them.
		CommonUtils.postCommit(RuntimeEnvironment.getApplication().getString(R.string.upload_url), new Message(type, false, json));
	}

	@Test
	public void refreshEvery30sShowsNewMessagesAndTheOnlineCount() {
		ChatRoomActivity room = enter(1);
		// Strips every non-digit from "(N人在线)" to get N.
		int online = Integer.parseInt(room.onlineCountView.getText().toString().replaceAll("\\D", ""));
		otherPhone(800, "{\"hallid\":1,\"roomid\":2,\"personid\":9901}");
		otherPhone(1100, "{\"hallid\":1,\"roomid\":2,\"message\":\"有人吗\",\"messagetype\":0,\"userinfo\":{\"personid\":9901,\"nickname\":\"路人\"}}");
		// The timer task is run directly instead of waiting 30 s.
		new RefreshTimerTask(room).run();
		TestSupport.idle();
		// Person 9901 joined, so the count rises by one.
		assertEquals("(" + (online + 1) + "人在线)", room.onlineCountView.getText().toString());
		View row = lastRow(room);
		assertEquals("路人", ((TextView) row.findViewById(R.id.chatroom_comment_item_author)).getText().toString());
		assertEquals("有人吗", ((TextView) row.findViewById(R.id.chatroom_comment_item_text)).getText().toString());
	}

	@Test
	public void backAsksAndOnlyYesLeavesTheRoom() {
		ChatRoomActivity room = enter(1);
		// personId is captured before leaving so that membership can be checked afterwards.
		int me = room.personId;
		room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("退出聊天室?", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
		// The negative button only closes the dialog, and the room stays open.
		ask.findViewById(R.id.dialog_neg_btn).performClick();
		TestSupport.idle();
		assertFalse(ask.isShowing());
		assertFalse(room.isFinishing());
		room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos_btn).performClick();
		TestSupport.idle();
		assertTrue(room.isFinishing());
		// Confirming removes this person from room 2 on the server.
		assertTrue(StandInServer.start().store().rows("members").stream()
				.noneMatch(m -> m.get("roomid").getAsInt() == 2 && m.get("personid").getAsInt() == me));
	}

	@Test
	public void blankTextIsRefusedAndWithoutStorageThereIsNoVoice() {
		ChatRoomActivity room = enter(1);
		// Storage is not mounted in this test, so entering shows the SD card toast and disables
		// voice.
		assertEquals("请插入SD卡", ShadowToast.getTextOfLatestToast());
		assertFalse(room.voiceButton.isEnabled());
		int before = messages().size();
		ChatRoomActivity.messageEdit.setText("   ");
		// Whitespace-only text is refused and the box is cleared, so nothing reaches the server.
		room.sendButton.performClick();
		TestSupport.idle();
		assertEquals("发送内容不可为空!", ShadowToast.getTextOfLatestToast());
		assertEquals("", ChatRoomActivity.messageEdit.getText().toString());
		assertEquals(before, messages().size());
	}

	@Test
	public void unplayableVoiceIsReportedAndBackStopsPlaybackWithoutLeaving() {
		ChatRoomActivity room = enter(1);
		// A voice message with inline messagevoice data instead of a URL. The server's stored row
		// carries the messagevoiceurl that is read further down.
		otherPhone(1100, "{\"hallid\":1,\"roomid\":2,\"messagetype\":1,\"messagevoice\":\"IyFBTVIK\",\"userinfo\":{\"personid\":9902}}");
		new RefreshTimerTask(room).run();
		TestSupport.idle();
		View voice = lastRow(room).findViewById(R.id.chatroom_comment_item_voice);
		// Voice rows hide the text view.
		assertEquals(View.GONE, lastRow(room).findViewById(R.id.chatroom_comment_item_text).getVisibility());
		// as on a device, a player refuses calls that its state does not allow
		ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		// With ASSERT, a shadow player throws on any call its state forbids.
		voice.performClick();
		// No media info is registered for the URL, so playback fails: a toast appears, playing
		// stays false and the player is dropped.
		assertEquals("无法播放", ShadowToast.getTextOfLatestToast());
		assertFalse(room.playing);
		assertNull(room.player);

		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(room, Uri.parse(last(messages()).get("messagevoiceurl").getAsString())),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		voice.performClick();
		assertTrue(room.playing);
		Dialog before = ShadowDialog.getLatestDialog();
		// Back during playback only stops the player. No leave dialog opens, since the latest
		// dialog is unchanged, and the room stays open.
		room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(room.playing);
		assertNull(room.player);
		assertFalse(room.recordPopup.isShowing());
		assertSame(before, ShadowDialog.getLatestDialog());
		assertFalse(room.isFinishing());
	}
}
