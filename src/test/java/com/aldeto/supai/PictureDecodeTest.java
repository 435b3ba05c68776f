/*
 * Tests how three screens decode a returned picture and route the result. answer checks the
 * request the click just started, then sends back a picture made by Codes.picture for the given
 * text and format; with null text and format the tests expect decoding to fail. The next activity
 * depends on the screen and the content: the home photo's EAN-13 goes to ShowProductActivity as
 * "content", the old home screen's QR text goes to BarcodeResultActivity, and
 * ImageDecodeActivity's EAN-13 goes to ShowDouBookActivity as "bookIsbn".
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldeto.barcode.BarcodeResultActivity;
import com.aldeto.barcode.Codes;
import com.google.zxing.BarcodeFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A picture (photo or picked) decoded and routed. */
@RunWith(RobolectricTestRunner.class)
public class PictureDecodeTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	/** The device's camera app or picker hands back a picture for the request just started. */
	private static void answer(Activity activity, String action, int requestCode, String code, BarcodeFormat format) {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, request.intent.getAction());
		assertEquals(requestCode, request.requestCode);
		// A for-result start is also recorded among plain started intents; discarding it here
		// keeps the next nextStarted call pointing at what the decode launches.
		TestSupport.nextStarted();
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Codes.picture(code, format)));
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tip_text)).getText().toString();
	}

	@Test
	public void photoAndPictureFromTheHomeScreen() {
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		home.findViewById(R.id.category_take_photo).performClick();
		// Request code 2 is what the home screen uses for both the camera and the picker.
		answer(home, MediaStore.ACTION_IMAGE_CAPTURE, 2, "6901234567892", BarcodeFormat.EAN_13);
		Intent next = TestSupport.nextStarted();
		assertEquals(ShowProductActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("6901234567892", next.getStringExtra("content"));

		// a picked picture without a code
		home.findViewById(R.id.category_fetch_pic).performClick();
		answer(home, Intent.ACTION_GET_CONTENT, 2, null, null);
		assertEquals("解码失败", toast());
	}

	@Test
	public void pictureOnTheOldHomeScreenUnderRequestZero() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.localcodeLayout).performClick();
		// The old home screen starts its picker under request code 0.
		answer(home, Intent.ACTION_GET_CONTENT, 0, "hello", BarcodeFormat.QR_CODE);
		Intent next = TestSupport.nextStarted();
		assertEquals(BarcodeResultActivity.class.getName(), next.getComponent().getClassName());
		// Results reach BarcodeResultActivity as a string array under KEY_RESULT, with the decoded
		// text first.
		assertEquals("hello", next.getStringArrayExtra(BarcodeResultActivity.KEY_RESULT)[0]);
	}

	@Test
	public void imageDecodeScreen() {
		// Opened with an explicit ACTION_MAIN intent naming the class within the app's package.
		ImageDecodeActivity screen = TestSupport.open(new Intent(Intent.ACTION_MAIN).setClassName(
				"com.aldeto.supai", ImageDecodeActivity.class.getName()));
		// without a picture, decoding does nothing
		screen.findViewById(R.id.image_decode_bt).performClick();
		// The absence of any toast shows that the decode button does nothing while no picture is
		// selected.
		assertEquals(null, ShadowToast.getLatestToast());

		screen.findViewById(R.id.select_image_bt).performClick();
		answer(screen, Intent.ACTION_GET_CONTENT, 0, "9787111213826", BarcodeFormat.EAN_13);
		// assertSame requires the very bitmap held in selectedImage to be the one shown.
		assertSame(screen.selectedImage, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_decode_iv)).getDrawable()).getBitmap());
		screen.findViewById(R.id.image_decode_bt).performClick();
		Intent next = TestSupport.nextStarted();
		assertEquals(ShowDouBookActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("9787111213826", next.getStringExtra("bookIsbn"));

		screen.findViewById(R.id.select_image_bt).performClick();
		answer(screen, Intent.ACTION_GET_CONTENT, 0, null, null);
		// The second selection replaces the first, so decoding now fails although the earlier
		// picture decoded.
		screen.findViewById(R.id.image_decode_bt).performClick();
		assertEquals("解码失败", toast());
	}
}
