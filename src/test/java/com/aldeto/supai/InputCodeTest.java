/*
 * Tests the code input screen, which turns typed or spoken text into the result array
 * BarcodeResultActivity reads. The radio group chooses the code type, and the search button checks
 * the input against that type before starting the result screen. The voice button checks the
 * network first, then looks for a speech recognizer. It either starts the recognizer and appends
 * the chosen candidate, or offers a dialog that opens the voice search market page.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.widget.RadioGroup;

import com.aldeto.barcode.BarcodeResultActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Typing a code by hand, by voice, and handing it to the result screens. */
@RunWith(RobolectricTestRunner.class)
public class InputCodeTest {

	@Before
	public void setUp() {
		TestSupport.start();
	}

	@Test
	public void typedQrCodeGoesToTheResultScreen() {
		// Home grid cell 3 opens InputCodeActivity.
		InputCodeActivity input = GenerateTest.fromHome(3);
		((RadioGroup) input.findViewById(R.id.inputcode_rg)).check(R.id.inputcode_rb2);
		input.codeInput.setText("hello 速拍");
		input.findViewById(R.id.inputcode_search).performClick();
		Intent result = TestSupport.nextStarted();
		assertEquals(BarcodeResultActivity.class.getName(), result.getComponent().getClassName());
		String[] values = result.getStringArrayExtra(BarcodeResultActivity.KEY_RESULT);
		// Only the first two entries, the text and its format, are compared.
		assertArrayEquals(new String[] { "hello 速拍", "QR_CODE" }, Arrays.copyOf(values, 2));
	}

	@Test
	public void emptyCodeAndLettersInABarcodeAreRefused() {
		InputCodeActivity input = open();
		input.findViewById(R.id.inputcode_search).performClick();
		assertEquals("请填写码号", GenerateTest.toast());
		// Under the default choice only digits are accepted, so letters are refused with their own
		// message.
		input.codeInput.setText("69012abc");
		input.findViewById(R.id.inputcode_search).performClick();
		assertEquals("请填写数字", GenerateTest.toast());
		assertNull(TestSupport.nextStarted());
		((RadioGroup) input.findViewById(R.id.inputcode_rg)).check(R.id.inputcode_rb3);
		input.findViewById(R.id.inputcode_search).performClick();
		// Under inputcode_rb3 the same "69012abc" is accepted and sent as DATA_MATRIX.
		assertEquals("DATA_MATRIX", TestSupport.nextStarted().getStringArrayExtra(BarcodeResultActivity.KEY_RESULT)[1]);
	}

	@Test
	public void voiceCandidateIsAppendedToTheCode() {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "com.example.voice";
		recognizer.activityInfo.name = "Recognizer";
		// Registering a resolver for ACTION_RECOGNIZE_SPEECH makes the voice button find a
		// recognizer and start it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		InputCodeActivity input = open();
		input.codeInput.setText("AB");
		input.findViewById(R.id.inputcode_voice).performClick();
		Intent listen = TestSupport.nextStarted();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
		// Two candidates are returned, and chooseInDialog picks item 1, "1234 ". It is appended to
		// "AB" without its trailing space.
		ArrayList<String> heard = new ArrayList<String>(Arrays.asList("12 34", "1234 "));
		shadowOf(input).receiveResult(listen, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
		GenerateTest.chooseInDialog("请选择识别结果", 1);
		assertEquals("AB1234", input.codeInput.getText().toString());

		// With no active network the voice button reports no connection instead of starting the
		// recognizer.
		shadowOf((ConnectivityManager) input.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		input.findViewById(R.id.inputcode_voice).performClick();
		assertEquals("连接不到网络", GenerateTest.toast());
	}

	@Test
	public void withoutRecognizerTheVoiceModuleIsOffered() {
		InputCodeActivity input = open();
		input.findViewById(R.id.inputcode_voice).performClick();
		// With no recognizer registered, the positive button of the offered dialog starts the
		// market page for voice search.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos_btn).performClick();
		assertEquals("market://details?id=com.google.android.voicesearch", TestSupport.nextStarted().getDataString());
	}

	static InputCodeActivity open() {
		return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), InputCodeActivity.class));
	}
}
