/*
 * Drives ShowTrainTicketsActivity under Robolectric with one fixed ticket code, reaching it either
 * through the shared scan helper or by an intent that carries the code as the ticketsNum extra.
 * Every test first prepares the server and background work through TestSupport and logs in person
 * 7, so that id can later be read back from stored rows and posted comments. The checks read the
 * screen's views, decode the QR bitmap back with ZXing, query the server's tickets table, and
 * follow the intents the screen starts through TestSupport.nextStarted.
 */
package com.aldeto.supai;

import static com.aldeto.supai.ShowDouBookActivityTest.last;
import static com.aldeto.supai.ShowDouBookActivityTest.login;
import static com.aldeto.supai.ShowDouBookActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.api.sns.UMSnsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The train-ticket screen: the ticket shown and as a QR code, stored (300) with its comments, its buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShowTrainTicketsActivityTest {

	/** 144 digits: "05" is the serial's letter E, then its six digits. */
	static final String TICKET = "05" + "123456" + "2012031512345678".repeat(8) + "20120315";

	/**
	 * TestSupport.start has to run before login so the server and the immediate AsyncTask executor
	 * are ready, and the id 7 and the nickname set here are what the assertions below compare
	 * against.
	 */
	@Before
	public void setUp() {
		TestSupport.start();
		login(7, "小明");
	}

	/** A scanned ticket shows its serial and a QR code of the code, is stored as the person's and gets the train comments. */
	@Test
	public void scannedTicketShownAndStored() throws Exception {
		ShowTrainTicketsActivity train = ShowDouBookActivityTest.scan(TICKET, BarcodeFormat.QR_CODE);

		assertEquals("E123456", text(train, R.id.trainno_content));
		assertEquals("小明", text(train, R.id.barcode_nickname));
		// The pixels of the rendered QR bitmap are copied into an ARGB array and decoded with
		// ZXing, so getting TICKET back proves the whole code was encoded, not just the serial
		// shown as text.
		Bitmap qr = ((BitmapDrawable) ((ImageView) train.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals(TICKET, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
		// The stored ticket is looked up in the server's tickets table by its code.
		JsonObject kept = last("tickets", "code", TICKET);
		assertEquals(7, kept.get("personid").getAsInt());
		assertEquals("E123456", kept.get("trainticket").getAsString());
		// Both fields being set shows the comment fetch ran and its panel was built, while the
		// offline test expects commentControlView to stay null.
		assertNotNull(train.trainResult);
		assertNotNull(train.commentControlView);
	}

	/** Offline only the ticket and its QR code show: nothing is sent, no comment panel. */
	@Test
	public void offlineShowsTicketOnly() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be put back as soon as the activity has
		// opened, which leaves the rest of the test online.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The store outlives a single test, so its size before opening is the base, and an
		// unchanged count afterwards shows nothing was sent.
		int kept = StandInServer.start().store().rows("tickets").size();
		ShowTrainTicketsActivity train = open();
		shadowOf(cm).setActiveNetworkInfo(online);

		assertEquals("E123456", text(train, R.id.trainno_content));
		assertNotNull(((ImageView) train.findViewById(R.id.qrcode)).getDrawable());
		assertEquals(kept, StandInServer.start().store().rows("tickets").size());
		assertNull(train.commentControlView);
	}

	/** The hotline dials, the link and the three info buttons open the in-app browser, Tencent shares after sign-in. */
	@Test
	public void buttonsDialBrowseAndShare() {
		ShowTrainTicketsActivity train = open();
		// Each click is followed by nextStarted, which takes the recorded intent off the queue, so
		// the intent read next belongs to the button just clicked.
		train.findViewById(R.id.train_hotline).performClick();
		Intent dial = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12306", dial.getDataString());

		// Buttons and expected URLs are paired by index, and each resulting intent must resolve to
		// BrowserActivity through the custom VIEW action.
		int[] buttons = { R.id.train_autolink, R.id.retry_go, R.id.trainticket_scanmore, R.id.trainticket_qrcodemore };
		String[] urls = { "http://www.12306.cn", "http://127.0.0.1:18080/train/authenticity",
				"http://127.0.0.1:18080/train/passby", "http://127.0.0.1:18080/train/timetable" };
		for (int k = 0; k < buttons.length; k++) {
			train.findViewById(buttons[k]).performClick();
			Intent page = TestSupport.nextStarted();
			assertEquals("com.aldeto.supai.browser.VIEW", page.getAction());
			assertEquals(urls[k], page.getDataString());
			assertEquals("com.aldeto.supai.browser.BrowserActivity",
					train.getPackageManager().resolveActivity(page, 0).activityInfo.name);
		}

		// UMSnsService.SHARED records each share, so its last entry must hold the prefix followed
		// by the default share text.
		train.findViewById(R.id.shareToTencentButton).performClick();
		assertEquals("TENC:" + train.getString(R.string.share_content_default),
				UMSnsService.SHARED.get(UMSnsService.SHARED.size() - 1));
	}

	/** 我要发言 posts to the train stream (500) and the panel shows the returned list; 更多 opens it (type 1). */
	@Test
	public void commentPostedAndMoreOpened() {
		ShowTrainTicketsActivity train = open();
		// The intent started by comment_text3 is opened by hand, and its personalInfo bundle
		// carries infotype 1.
		train.findViewById(R.id.comment_text3).performClick();
		Intent post = TestSupport.nextStarted();
		assertEquals(1, post.getBundleExtra("personalInfo").getInt("infotype"));
		CommentPostActivity poster = TestSupport.open(post);
		((EditText) poster.findViewById(R.id.comment_message_edit)).setText("车票是真的");
		poster.findViewById(R.id.comment_send_btn).performClick();
		// idle lets the post's reply reach the main thread before the poster's result code and
		// intent are read.
		TestSupport.idle();
		// Robolectric does not hand results back by itself, so the poster's result is delivered to
		// the train screen, whose list must then show the new comment by person 7 at index 0.
		shadowOf(train).receiveResult(post, shadowOf(poster).getResultCode(), shadowOf(poster).getResultIntent());
		CommentInfo shown = (CommentInfo) ((ListView) train.findViewById(R.id.comment_talk_list)).getAdapter().getItem(0);
		assertEquals("车票是真的", shown.getMessage());
		assertEquals(7, shown.getUserInfo().getPersonid());

		// comment_text2 starts an intent with type 1, and the opened MoreComment must list the
		// same comment first.
		train.findViewById(R.id.comment_text2).performClick();
		Intent more = TestSupport.nextStarted();
		assertEquals(1, more.getIntExtra("type", -1));
		MoreComment all = TestSupport.open(more);
		assertEquals("车票是真的",
				((CommentInfo) ((ListView) all.findViewById(R.id.commentList)).getAdapter().getItem(0)).getMessage());
	}

	/**
	 * Opens the screen directly with TICKET as the ticketsNum extra, skipping the scan, and runs
	 * queued main-thread work so any server replies are already handled when it returns.
	 */
	private static ShowTrainTicketsActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTrainTicketsActivity.class);
		intent.putExtra("ticketsNum", TICKET);
		ShowTrainTicketsActivity train = TestSupport.open(intent);
		TestSupport.idle();
		return train;
	}
}
