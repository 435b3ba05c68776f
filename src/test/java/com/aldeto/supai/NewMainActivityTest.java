/*
 * Tests NewMainActivity: the intro panel and its three close choices, the tiles and buttons and
 * the screens or requests they start, photo results that fail, the eight-cell grid, the exit
 * question, and shaking to scan. home() opens a new instance on each call and drains already
 * started intents, so every later assert sees only what the test's own clicks launched. click
 * presses a button on the latest dialog, toast reads the latest toast's text view, shake feeds
 * accelerometer readings at 100 ms steps, and qr renders a QR code into a bitmap like the one a
 * camera app returns.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aldeto.barcode.BarcodeResultActivity;
import com.aldeto.supai.browser.BrowserActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's panels, tiles, buttons and grid, its exit question, and
 * shake to scan.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

	private Application app;

	@Before
	public void setUp() {
		TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	private NewMainActivity home() {
		NewMainActivity home = TestSupport.open(new Intent(app, NewMainActivity.class));
		while (TestSupport.nextStarted() != null) {
			// the update offer of the silent check (UpdateTest covers it)
		}
		return home;
	}

	@Test
	public void introPanelClosesForNowOrForGood() {
		NewMainActivity home = home();
		assertEquals(View.VISIBLE, home.introLayout.getVisibility());
		home.findViewById(R.id.close_intro).performClick();
		// The positive choice hides the panel only for this instance, so the next home() shows it
		// again.
		click(R.id.positiveButton);
		assertEquals(View.GONE, home.introLayout.getVisibility());

		home = home();
		assertEquals(View.VISIBLE, home.introLayout.getVisibility());
		home.findViewById(R.id.close_intro).performClick();
		// The negative choice keeps the panel; the middle choice hides it and writes "shown" as
		// false to the "SupaiApp" preferences, which later instances read.
		click(R.id.negativeButton);
		assertEquals(View.VISIBLE, home.introLayout.getVisibility());
		home.findViewById(R.id.close_intro).performClick();
		click(R.id.middleButton);
		assertEquals(View.GONE, home.introLayout.getVisibility());
		// The default of true makes this assert fail if the key was never written.
		assertFalse(app.getSharedPreferences("SupaiApp", 0).getBoolean("shown", true));
		assertEquals(View.GONE, home().introLayout.getVisibility());
	}

	@Test
	public void tilesAndButtonsOpenTheirScreens() throws Exception {
		NewMainActivity home = home();
		home.findViewById(R.id.category_take_photo).performClick();
		IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera result carries the bitmap in the "data" extra; a QR code decoded from it
		// leads on to BarcodeResultActivity.
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", qr("http://www.example.com/")));
		Intent result = TestSupport.nextStarted();
		assertEquals(BarcodeResultActivity.class.getName(), result.getComponent().getClassName());

		home.findViewById(R.id.category_fetch_pic).performClick();
		IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// Compared with the activity's own requestPhoto field rather than a literal, so the check
		// follows that field's value.
		assertEquals(home.requestPhoto, pick.requestCode);

		home.findViewById(R.id.category_tips).performClick();
		assertEquals(HelpActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

		home.findViewById(R.id.category_try).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.aldeto.supai.barcode.SCAN", scan.intent.getAction());
		assertEquals("ONE_D_MODE", scan.intent.getStringExtra("SCAN_MODE"));

		home.findViewById(R.id.custom_ad_view).performClick();
		Intent notice = TestSupport.nextStarted();
		assertEquals(BrowserActivity.class.getName(), notice.getComponent().getClassName());
		assertEquals(home.getString(R.string.notice_url), notice.getDataString());

		home.findViewById(R.id.scan_button).performClick();
		assertEquals("com.aldeto.supai.barcode.SCAN", shadowOf(home).getNextStartedActivityForResult().intent.getAction());
		home.findViewById(R.id.search_button).performClick();
		assertEquals(InputCodeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

		int[] buttons = { R.id.main_more, R.id.main_about, R.id.main_app_center, R.id.main_chat_hall };
		Class<?>[] screens = { MoreActivity.class, AboutActivity.class, ApplicationCenterActivity.class, ChatHallActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), TestSupport.nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void photoWithoutACodeOrWithoutAPictureSaysSo() throws Exception {
		NewMainActivity home = home();
		home.findViewById(R.id.category_take_photo).performClick();
		Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
		// A plain white 200 by 200 bitmap holds no code, so decoding fails; the second result has
		// no "data" extra at all, which gives the picture-failed toast.
		Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		blank.eraseColor(0xffffffff);
		shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", blank));
		assertEquals("解码失败", toast());
		home.findViewById(R.id.category_take_photo).performClick();
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		assertEquals("获取图片失败", toast());
	}

	@Test
	public void gridCellsOpenTheirScreens() {
		NewMainActivity home = home();
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		assertEquals(8, grid.getAdapter().getCount());
		// opened holds a Class for screen cells, ACTION_GET_CONTENT for the picker cell, and a
		// scan mode string or null for scanner cells; labels is parallel to it by position.
		Object[] opened = { ExpressDeliveryActivity.class, "ONE_D_MODE", MyCardActivity.class, InputCodeActivity.class,
				Intent.ACTION_GET_CONTENT, GenerationMainActivity.class, null, "ONE_D_MODE" };
		String[] labels = { "快递查询", "一维码扫描", "我的名片", "手动输入", "本地图片", "生成二维码", "扫一扫", "一维码扫描" };
		for (int i = 0; i < 8; i++) {
			// getView with no view to reuse builds a fresh cell, so the label is read from what
			// the adapter makes for that position.
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(labels[i], ((TextView) cell.findViewById(R.id.category_item_text)).getText().toString());
			// performItemClick with a null view and an id equal to the position reaches the grid's
			// item click listener as a tap would.
			grid.performItemClick(null, i, i);
			Intent intent = TestSupport.nextStarted();
			if (opened[i] instanceof Class) {
				assertEquals(((Class<?>) opened[i]).getName(), intent.getComponent().getClassName());
			} else if (Intent.ACTION_GET_CONTENT.equals(opened[i])) {
				assertEquals(opened[i], intent.getAction());
			} else {
				// Scanner cells must resolve to some activity in the manifest; the seventh cell
				// expects null, meaning no SCAN_MODE extra is set.
				assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
				assertEquals(opened[i], intent.getStringExtra("SCAN_MODE"));
			}
		}
	}

	@Test
	public void backAsksBeforeItExits() {
		NewMainActivity home = home();
		// true means back was consumed, so the activity does not finish on its own.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("真的要退出速拍吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		click(R.id.dialog_neg_btn);
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(R.id.dialog_pos_btn);
		assertTrue(home.isFinishing());
	}

	@Test
	public void shakeScansWhileTheSettingIsOn() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// No accelerometer exists by default, so one is added before home() for the activity to
		// find when it registers.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		home();
		shake(sensors, accelerometer);
		// The shake setting is off here, so the first shake must start nothing.
		assertNull(TestSupport.nextStarted());

		// commit writes synchronously, so the next home() reads the setting as on.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("preferences_shake_paima", true).commit();
		NewMainActivity home = home();
		shake(sensors, accelerometer);
		Intent scan = TestSupport.nextStarted();
		assertEquals("com.aldeto.supai.barcode.SCAN", scan.getAction());
		// The vibrator shadow records the last requested duration, 100 ms here.
		assertEquals(100, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		shake(sensors, accelerometer);
		// The shake right after the scan starts no second one.
		assertNull(TestSupport.nextStarted());
	}

	private static void shake(SensorManager sensors, Sensor accelerometer) {
		// x goes 0, 30, 0 with gravity on z, a jump of 30 and back; idling the main looper 100 ms
		// before each reading moves the clock, so the readings arrive at distinct times.
		for (float x : new float[] { 0, 30, 0 }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, 0, 9.8f }).build());
		}
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tip_text)).getText().toString();
	}

	private static void click(int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
	}

	/** A picture holding a QR code, as the camera app returns it. */
	static Bitmap qr(String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		int[] pixels = new int[200 * 200];
		for (int i = 0; i < pixels.length; i++) {
			// Pixel i sits at column i % 200 and row i / 200, e.g. i 201 is column 1, row 1; set
			// modules become opaque black, all others opaque white.
			pixels[i] = matrix.get(i % 200, i / 200) ? 0xff000000 : 0xffffffff;
		}
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// A stride of 200 equals the width, so the rows are packed with no gap.
		bitmap.setPixels(pixels, 0, 200, 0, 0, 200, 200);
		return bitmap;
	}
}
