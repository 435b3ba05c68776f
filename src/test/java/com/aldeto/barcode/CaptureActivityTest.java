/*
 * Runs the camera scan screen under Robolectric. open fires the preview surface callbacks so the
 * screen starts its camera. show pushes an NV21 frame drawn by Codes into the camera's preview
 * callback and then drains pending work. The tests check whether a decoded code is routed onward
 * or handed back as a result, depending on the launching intent's extras.
 */
package com.aldeto.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aldeto.supai.NewMainActivity;
import com.aldeto.supai.R;
import com.aldeto.supai.TestSupport;
import com.google.zxing.BarcodeFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	/** The preview surface is ready: the camera opens. */
	private static CaptureActivity open(Intent intent) {
		CaptureActivity capture = TestSupport.open(intent);
		SurfaceView preview = capture.findViewById(R.id.preview_view);
		// The camera is started from these surface callbacks, so they are invoked here by hand
		// before any frame is shown. Without this the camera field stays unset and show cannot
		// deliver frames.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		return capture;
	}

	/** The camera delivers a frame showing the code. */
	private static void show(CaptureActivity capture, String text, BarcodeFormat format) {
		// The private field named camera is read by reflection, so renaming it breaks these tests.
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		shadowOf(camera).invokePreviewCallback(Codes.frame(text, format));
		// Decoding and the reactions to it run as queued work, which is drained before the
		// assertions.
		TestSupport.idle();
	}

	@Test
	public void scanFromHomeScreenRoutesTheCode() {
		// the device's player knows every sound
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Gives every sound a 100 ms length so the beep player can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Collects each created player so the test can check that exactly one beep played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Vibration is switched on so that the 200 ms buzz can be asserted below.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("preferences_vibrate", true).commit();
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		home.findViewById(R.id.scan_button).performClick();
		Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("com.aldeto.supai.barcode.SCAN", scan.getAction());

		CaptureActivity capture = open(scan);
		show(capture, "123456", BarcodeFormat.QR_CODE);

		// routed (a digits-only QR: the result screen as ICODE), not handed back as a result
		assertTrue(capture.isFinishing());
		// RESULT_CANCELED, the default, shows that nothing was handed back. Without IS_RESULT the
		// scan is routed instead.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
		Intent next = TestSupport.nextStarted();
		assertEquals(BarcodeResultActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra(BarcodeResultActivity.IS_ICODE, false));
		assertEquals("123456", next.getStringArrayExtra(BarcodeResultActivity.KEY_RESULT)[0]);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200L, shadowOf(vibrator).getMilliseconds());
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void oneDModeForAResult() {
		// ONE_D_MODE limits decoding to linear formats, and IS_RESULT makes the screen return the
		// text instead of routing it.
		Intent scan = new Intent("com.aldeto.supai.barcode.SCAN").putExtra("SCAN_MODE", "ONE_D_MODE")
				.putExtra("SCAN_WIDTH", 800).putExtra("SCAN_HEIGHT", 200).putExtra("IS_RESULT", true);
		CaptureActivity capture = open(scan);

		// a QR code is not read in 1-D mode: the camera goes on
		show(capture, "hello", BarcodeFormat.QR_CODE);
		// A frame without a readable code leaves the screen scanning.
		assertFalse(capture.isFinishing());

		show(capture, "9787111213826", BarcodeFormat.EAN_13);
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		assertEquals("9787111213826", shadowOf(capture).getResultIntent().getStringExtra("SCAN_RESULT"));
		// Returning a result starts no other screen.
		assertEquals(null, TestSupport.nextStarted());
	}
}
