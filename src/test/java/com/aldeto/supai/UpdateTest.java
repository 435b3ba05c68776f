/*
 * Drives the app's update path: opening the home screen makes it check the test server and, when
 * the server offers a newer version, start UpdateActivity for a result with a token array that
 * holds the APK URL and a forced flag. UpdateActivity downloads on an AsyncTask, shows the
 * progress, starts an install intent for the stored file and finishes. Some tests replace the
 * AsyncTask executor so the download is interrupted or never runs. With the download held back,
 * they answer the back-key confirmation dialog and check which result code reaches the home
 * screen.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.aldeto.supai.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The home screen's silent update check and UpdateActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Started anew in setUp before each test; base() gives the prefix that the expected download
	 * URLs are built from.
	 */
	private StandInServer server;

	private Application app;

	@Before
	public void setUp() {
		server = TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
		NewMainActivity home = TestSupport.open(new Intent(app, NewMainActivity.class));
		IntentForResult offer = shadowOf(home).getNextStartedActivityForResult();
		// The home screen starts the offer with request code 10, and cancelAsksFirst later replies
		// to this same kind of offer.
		assertEquals(10, offer.requestCode);
		// The token is a two-element array: element 0 is the APK URL on the test server, and
		// element 1 is the forced flag as the string "false" or "true".
		assertArrayEquals(new String[] { server.base() + "/files/app.apk", "false" }, offer.intent.getStringArrayExtra("token"));

		UpdateActivity update = TestSupport.open(offer.intent);
		// When open returns, the download has already run to the end, so the status reads 100% and
		// the progress reads done/total in kilobytes, for example 512kb/512kb.
		assertEquals("100%", ((TextView) update.findViewById(R.id.update_status_text)).getText().toString());
		assertTrue(((TextView) update.findViewById(R.id.update_progress_text)).getText().toString().matches("\\d+kb/\\d+kb"));
		Intent install = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertTrue(apk.length() > 0);
		// kept in the app's own files, readable by the installer
		assertEquals(update.getFilesDir(), apk.getParentFile());
		assertTrue(Files.getPosixFilePermissions(apk.toPath()).contains(PosixFilePermission.OTHERS_READ));
		// Once it has handed over the install intent, the activity closes itself.
		assertTrue(update.isFinishing());
	}

	/** cancel(true) interrupts the download thread: the download stops there and offers nothing to install. */
	@Test
	public void interruptedDownloadStops() {
		// The replacement executor sets the interrupt flag before the task runs, so the download
		// sees an interrupted thread. Thread.interrupted() afterwards clears the flag so that it
		// does not spill into the rest of the test thread.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread.currentThread().interrupt();
			task.run();
			Thread.interrupted();
		});
		TestSupport.open(new Intent(app, UpdateActivity.class).putExtra("token", new String[] { server.base() + "/files/app.apk", "false" }));
		// No install intent means the interrupted download never reached the install step.
		assertNull(TestSupport.nextStarted());
	}

	@Test
	public void sameVersionOffersNothing() {
		// Setting the installed versionCode to 2 makes it match what the server offers, so the
		// check finds nothing newer to download.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		TestSupport.open(new Intent(app, NewMainActivity.class));
		assertNull(TestSupport.nextStarted());
	}

	/** Back asks first; cancelling a forced update returns OK, which closes the home screen. */
	@Test
	public void cancelAsksFirst() {
		NewMainActivity home = TestSupport.open(new Intent(app, NewMainActivity.class));
		IntentForResult offer = shadowOf(home).getNextStartedActivityForResult();
		// An executor that drops every task keeps the download from running, so the dialogs are
		// tested against an idle task.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		// Each pass builds a fresh UpdateActivity, first with the forced flag false and then with
		// it true.
		for (String forced : new String[] { "false", "true" }) {
			Intent intent = new Intent(app, UpdateActivity.class).putExtra("token", new String[] { server.base() + "/files/app.apk", forced });
			UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
			back(update);
			assertEquals("是否取消下载", message());
			click(R.id.dialog_neg_btn);
			// The negative button only dismisses the dialog, and the download screen stays open.
			assertFalse(update.isFinishing());
			back(update);
			// Confirming the second back press cancels downloadTask and finishes the activity. The
			// result code follows the flag: RESULT_OK when forced, RESULT_CANCELED otherwise.
			click(R.id.dialog_pos_btn);
			assertTrue(update.isFinishing());
			assertTrue(update.downloadTask.isCancelled());
			assertEquals(forced.equals("true") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(update).getResultCode());
		}
		// Replaying RESULT_OK on the offer makes the home screen finish, which is what a declined
		// forced update leads to.
		shadowOf(home).receiveResult(offer.intent, Activity.RESULT_OK, null);
		assertTrue(home.isFinishing());
	}

	@Test
	public void failedDownloadSaysSo() {
		// A path the server does not serve makes the download fail.
		Intent intent = new Intent(app, UpdateActivity.class).putExtra("token", new String[] { server.base() + "/nothing.apk", "false" });
		UpdateActivity update = TestSupport.open(intent);
		assertEquals("更新失败，请重新启动", message());
		// The failure dialog's negative button closes the screen, and no install intent is
		// started.
		click(R.id.dialog_neg_btn);
		assertTrue(update.isFinishing());
		assertNull(TestSupport.nextStarted());
	}

	/**
	 * Calls onKeyDown directly with a back key-down event, which is enough to bring up the
	 * activity's cancel confirmation.
	 */
	private static void back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Reads the message view of the most recently shown dialog, which uses the app's own layout
	 * with a dialog_message id.
	 */
	private static String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
	}

	/**
	 * Clicks a button by id in the most recent dialog; the app's dialogs use the dialog_pos_btn
	 * and dialog_neg_btn ids.
	 */
	private static void click(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}
}
