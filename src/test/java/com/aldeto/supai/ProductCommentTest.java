/*
 * Drives the product screen's comment panel and the screens it opens, checking both what is shown
 * and the rows the StandInServer stores. A test opens the comment screen with speak and posts with
 * send. It then calls back, because only the handed-back result makes the product screen refresh
 * the panel that row reads. Each test gets a fresh server from setUp, and comments reads its rows
 * in stored order, so the last row is the newest post. BusyMicrophone.busy and
 * CommentControlView's static adapter and isPlaying are shared by the whole class, so each test
 * sets the flag it relies on.
 */
package com.aldeto.supai;

import static com.aldeto.supai.ProductResultTest.WATER;
import static com.aldeto.supai.ProductResultTest.correct;
import static com.aldeto.supai.ProductResultTest.newCode;
import static com.aldeto.supai.ProductResultTest.product;
import static com.aldeto.supai.ProductResultTest.started;
import static com.aldeto.supai.ProductResultTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.model.ScannerHistory;
import com.aldeto.supai.server.StandInServer;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Comments on a product (post 500, voice, more 1600) and their history (1300). */
@RunWith(RobolectricTestRunner.class)
public class ProductCommentTest {

	/** The device's microphone, which can be busy (start fails). */
	@Implements(MediaRecorder.class)
	public static class BusyMicrophone extends ShadowMediaRecorder {
		/**
		 * Static, so a test can set it before the long press without reaching the shadow instance.
		 */
		static boolean busy;

		@Override
		@Implementation
		protected void start() {
			// When set, start throws, and the comment screen must turn that into an error toast;
			// otherwise the normal shadow start runs, so the recorder's state is still tracked.
			if (busy) {
				throw new IllegalStateException("microphone busy");
			}
			super.start();
		}
	}

	private StandInServer server;

	@Before
	public void setUp() {
		// A fresh server per test; comments and the history test read its store.
		server = TestSupport.start();
	}

	/** The comment screen opened by the product screen's "my speak". */
	private static CommentPostActivity speak(ShowProductActivity screen) {
		// comment_text3 is the panel's "my speak" button; the click only queues an intent, so the
		// screen is taken from the started intents and created by TestSupport.open.
		screen.findViewById(R.id.comment_text3).performClick();
		return TestSupport.open(started(CommentPostActivity.class));
	}

	/** Types a text and sends it. */
	private static void send(CommentPostActivity post, String text) {
		((EditText) post.findViewById(R.id.comment_message_edit)).append(text);
		post.findViewById(R.id.comment_send_btn).performClick();
		// Idling runs the request and its reply, so the toast, the finishing state and the stored
		// row exist when the caller checks them.
		TestSupport.idle();
	}

	/** Hands the comment screen's result back to the product screen. */
	private static void back(ShowProductActivity screen, CommentPostActivity post) {
		// Robolectric matches the pending request by its intent, so the comment screen's own start
		// intent is passed with its result code and data.
		shadowOf(screen).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
	}

	/** Row i of the product screen's comment panel. */
	private static View row(int i) {
		// A null convert view and parent make the adapter inflate a new row on every call; row 0
		// is the newest comment.
		return CommentControlView.adapter.getView(i, null, null);
	}

	/** Lays the whole list out (the user scrolled to its end) and lets the scroll come to rest. */
	private static void scrollToEnd(ListView list) {
		// An exact height of 50000 lays out every row at once, so the last row is on screen, as
		// after a full scroll.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 50000);
		// No real fling happens, so the list's scroll listener is told the scroll came to rest,
		// which is when a screen decides to load the next page; idling lets that request finish.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestSupport.idle();
	}

	private List<JsonObject> comments() {
		return server.store().rows("comments");
	}

	/** A text comment is posted and the product screen's list shows it. */
	@Test
	public void textCommentIsPostedAndShown() {
		ShowProductActivity screen = product(WATER);
		CommentPostActivity post = speak(screen);
		send(post, "很好喝");
		assertEquals("发表成功", toast());
		assertTrue(post.isFinishing());
		back(screen, post);
		assertEquals("很好喝", ((TextView) row(0).findViewById(R.id.tv_chatcontent)).getText().toString());
		// No login is stored in this test, so the sender shows as the guest.
		assertEquals("游客", ((TextView) row(0).findViewById(R.id.tv_sendername)).getText().toString());
	}

	/** An empty comment is refused; a face goes out as its code and comes back as its picture. */
	@Test
	public void emptyCommentIsRefusedAndAFaceRoundTrips() {
		ShowProductActivity screen = product(WATER);
		CommentPostActivity post = speak(screen);
		int before = comments().size();
		send(post, "");
		// The refusal comes before any request: the stored count is unchanged and the screen stays
		// open.
		assertEquals("不可以发送空消息", toast());
		assertEquals(before, comments().size());
		assertFalse(post.isFinishing());

		post.findViewById(R.id.comment_face_btn).performClick();
		GridView faces = post.findViewById(R.id.comment_face_gridView);
		assertEquals(View.VISIBLE, faces.getVisibility());
		// Picking face 0 puts its code into the message and hides the grid again.
		faces.performItemClick(null, 0, 0);
		assertEquals(View.GONE, faces.getVisibility());
		send(post, "赞");
		// The face travels as plain text: its code comes before the typed word in the stored
		// message.
		assertEquals("[face_01]赞", comments().get(comments().size() - 1).get("message").getAsString());
		back(screen, post);
		CharSequence shown = ((TextView) row(0).findViewById(R.id.tv_chatcontent)).getText();
		// The list turns the code back into exactly one ImageSpan whose source is the drawable id
		// as a string.
		ImageSpan[] faceShown = ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class);
		assertEquals(1, faceShown.length);
		assertEquals(String.valueOf(R.drawable.face_01), faceShown[0].getSource());
	}

	/** A voice comment is recorded, confirmed, stored as a voice file and played from the list. */
	@Test
	public void voiceCommentIsStoredAndPlaysFromTheList() throws Exception {
		// With storage mounted the microphone is enabled; recordingRules shows it disabled
		// otherwise.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShowProductActivity screen = product(WATER);
		CommentPostActivity post = speak(screen);
		Button mic = post.findViewById(R.id.comment_go_mic);
		assertTrue(mic.performLongClick());
		byte[] voice = "#!AMR\n voice of a test".getBytes("UTF-8");
		// The shadow recorder writes no audio, so these bytes are the recording the upload must
		// carry.
		Files.write(post.voiceFile.toPath(), voice); // what the microphone recorded
		// Lifting the finger ends the recording and asks for confirmation rather than sending at
		// once.
		mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否发送音频?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(post.isFinishing());
		// After the upload the local file is gone, and the server file at the stored URL's path
		// holds the same bytes.
		assertFalse(post.voiceFile.exists());
		String url = comments().get(comments().size() - 1).get("messagevoiceurl").getAsString();
		assertArrayEquals(voice, server.store().file(URI.create(url).getPath()));

		back(screen, post);
		View icon = row(0).findViewById(R.id.iv_sendvoice);
		assertEquals(View.VISIBLE, icon.getVisibility());
		// a slow network: the voice takes 3 s to buffer, and the tap returns at once meanwhile
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(1500, 3000));
		long tapped = SystemClock.uptimeMillis();
		icon.performClick();
		// An unchanged clock shows the tap returned without waiting for the preparation.
		assertEquals(tapped, SystemClock.uptimeMillis());
		PopupWindow playing = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(CommentControlView.isPlaying);
		assertTrue(playing.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(playing.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(CommentControlView.isPlaying);
		assertFalse(playing.isShowing());
	}

	/** Without an SD card the mic is off; a recording that fails to start does not block the next one; a discarded one is not sent. */
	@Test
	@Config(shadows = BusyMicrophone.class)
	public void recordingRules() throws Exception {
		ShowProductActivity screen = product(WATER);
		CommentPostActivity noCard = speak(screen);
		// Storage is not mounted yet, so opening the screen toasts and disables the microphone.
		assertEquals("请插入SD卡", toast());
		assertFalse(noCard.findViewById(R.id.comment_go_mic).isEnabled());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CommentPostActivity post = speak(screen);
		Button mic = post.findViewById(R.id.comment_go_mic);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
		// Kept to show that a failed start opens no confirm dialog.
		AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		BusyMicrophone.busy = true;
		// The long press reports failure when start throws.
		assertFalse(mic.performLongClick());
		mic.dispatchTouchEvent(up);
		assertEquals("录音出错啦！", toast());
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		BusyMicrophone.busy = false;
		// The same screen records again, so the failed start left no recording half begun.
		assertTrue(mic.performLongClick());
		Files.write(post.voiceFile.toPath(), new byte[] { 1, 2, 3 });
		mic.dispatchTouchEvent(up);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否发送音频?", shadowOf(confirm).getMessage().toString());
		int stored = comments().size();
		// The negative button discards the recording: no row is stored and the screen stays open.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertEquals(stored, comments().size());
		assertFalse(post.isFinishing());
	}

	/** "More" (none yet: a toast) opens all comments, those just posted first, which page older ones until none are left. */
	@Test
	public void moreCommentsPageUntilNoneAreLeft() {
		String code = newCode();
		// The correction makes the new code known to the server, and its product has no comments
		// yet.
		correct(code, "评论商品", "", "");
		ShowProductActivity screen = product(code);
		screen.findViewById(R.id.comment_text2).performClick();
		assertEquals("没有更多发言信息", toast());
		// started drains the queue without finding a MoreComment, so "more" only toasted.
		assertNull(started(MoreComment.class));
		// Each post is handed back, so the product screen knows comments exist when "more" is
		// tapped.
		for (int i = 1; i <= 12; i++) {
			CommentPostActivity post = speak(screen);
			send(post, "第" + i + "条");
			back(screen, post);
		}
		screen.findViewById(R.id.comment_text2).performClick();
		MoreComment more = TestSupport.open(started(MoreComment.class));
		// The first page holds 10, newest first.
		assertEquals(10, more.commentItems.size());
		assertEquals("第12条", more.commentItems.get(0).getMessage());
		ListView list = more.findViewById(R.id.commentList);
		// Scrolling to the end appends the two left, so the oldest comes last at index 11.
		scrollToEnd(list);
		assertEquals(12, more.commentItems.size());
		assertEquals("第1条", more.commentItems.get(11).getMessage());
		// One more scroll finds none: the toast shows and the list stays at 12.
		scrollToEnd(list);
		assertEquals("没有更多发言信息", toast());
		assertEquals(12, more.commentItems.size());
	}

	/** All comments: a voice clip that cannot be loaded shows 无法播放 and frees the player for the next one. */
	@Test
	public void unplayableVoiceInAllComments() {
		// Every player created fails the test on a call its state does not allow, so the screen
		// must stop using a player once loading fails.
		ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		// Type 2 with the comment list given in the intent: one voice comment whose clip is
		// expected not to load.
		MoreComment more = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MoreComment.class).putExtra("type", 2)
				.putExtra("commentString", "{commentinfo:[{cid:1,messagetype:1,messagevoiceurl:'" + server.base() + "/files/voice/none.amr',userinfo:{nickname:'路人'}}]}"));
		ListView list = more.findViewById(R.id.commentList);
		list.getAdapter().getView(0, null, list).findViewById(R.id.ico_voice).performClick();
		assertEquals("无法播放", ShadowToast.getTextOfLatestToast());
		// After the failure the screen clears its flag and drops its player, so the next clip
		// starts from nothing.
		assertFalse(more.playing);
		assertNull(more.mediaPlayer);
	}

	/** Their history's "more" pages older scans of the product until none are left, none twice. */
	@Test
	public void theirHistoryPagesOlderScans() {
		String code = newCode();
		correct(code, "历史商品", "", "");
		ShowProductActivity screen = null;
		// Each open queries the code and so records one scan; only the last screen is kept.
		for (int i = 0; i < 12; i++) {
			screen = product(code);
		}
		screen.findViewById(R.id.tv_show_more).performClick();
		TheirHistoryMoreActivity more = TestSupport.open(started(TheirHistoryMoreActivity.class));
		TestSupport.idle();
		assertEquals(12, more.histories.size());
		// All 12 came with the first load, so the scroll asks for more, gets none, and the footer
		// says so.
		scrollToEnd(more.findViewById(R.id.historylist_all_mine));
		assertEquals(12, more.histories.size());
		assertEquals("没有更多信息了", more.footerText.getText().toString());
		Set<Integer> ids = new HashSet<Integer>();
		for (ScannerHistory h : more.histories) {
			ids.add(h.getCodehistory().getCodehistoryid());
		}
		// Twelve distinct history ids mean no scan was listed twice.
		assertEquals(12, ids.size());
	}
}
