/*
 * Launches FirstFlipActivity through TestSupport and checks where it leads, depending on what the
 * supai preferences hold. The tests share one server, whose statistics rows and served splash
 * files are read back. Preferences are written either by running the flow, since the guide sets
 * isFirstRun and localVersion, or written directly to set up the splash and version cases. swipe
 * sends a full touch gesture so the guide's page view turns a page exactly as it would under a
 * finger.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldeto.supai.model.Match;
import com.aldeto.supai.model.MatchInfo;
import com.aldeto.supai.server.StandInServer;
import com.aldeto.supai.utils.CommonUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's first run through the guide pages, the splash of later runs,
 * and the two start-up broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	private StandInServer server;

	private Application app;

	@Before
	public void setUp() {
		server = TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * The type is inferred from the assignment, so a launcher of another class fails with a
	 * ClassCastException at the caller.
	 */
	private <T extends android.app.Activity> T launch() {
		return TestSupport.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/**
	 * This preferences file holds the run flags, the version and the splash info the launcher
	 * reads.
	 */
	private SharedPreferences supai() {
		return app.getSharedPreferences("supai", 0);
	}

	@Test
	public void firstRunShowsTheGuideThenTheHomeScreen() {
		// The statistics store is shared across the JVM, so the size before launch is the base,
		// and the first run must add exactly one row, at index sent.
		int sent = server.store().rows("statistics").size();
		FirstFlipActivity first = launch();
		// On a first run the launcher finishes at once and hands over to FlipActivity.
		assertTrue(first.isFinishing());
		FlipActivity flip = TestSupport.open(TestSupport.nextStarted());
		assertEquals(sent + 1, server.store().rows("statistics").size());
		assertEquals("速拍", server.store().rows("statistics").get(sent).get("softtype").getAsString());

		ViewGroup dots = (ViewGroup) flip.findViewById(R.id.guide_page_index);
		View pages = flip.findViewById(R.id.ScrollLayout);
		// A drag from x 300 to 20 turns one page, and after it dot 1 shows point_1 and dot 0
		// point_2, so point_1 marks the current page.
		swipe(pages, 300, 20);
		assertEquals(R.drawable.guide_page_point_2, drawableOf(dots.getChildAt(0)));
		assertEquals(R.drawable.guide_page_point_1, drawableOf(dots.getChildAt(1)));
		swipe(pages, 300, 20);
		swipe(pages, 300, 20);
		assertEquals(R.drawable.guide_page_point_1, drawableOf(dots.getChildAt(3)));
		// Reaching the fourth page starts nothing yet.
		assertNull(TestSupport.nextStarted());

		// on past the last page
		swipe(pages, 300, 20);
		// One more swipe starts NewMainActivity, finishes the guide and records that the first run
		// is over with localVersion 1.
		assertEquals(NewMainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
		assertTrue(flip.isFinishing());
		assertFalse(supai().getBoolean("isFirstRun", true));
		assertEquals(1, supai().getInt("localVersion", 0));
	}

	@Test
	public void laterRunShowsTheDownloadedSkinThenTheHomeScreen() {
		// The first run is passed by clicking last_guide_page instead of swiping, and its
		// NewMainActivity intent is taken off the queue so the second launch starts from an empty
		// queue.
		launch();
		TestSupport.<FlipActivity>open(TestSupport.nextStarted()).findViewById(R.id.last_guide_page).performClick();
		TestSupport.nextStarted();

		FirstFlipActivity splash = launch();
		// 240 is the width of the skin file the broadcast test decodes, while 48 is the plain
		// splash seen in splashRules.
		assertEquals(240, skinWidth(splash));
		// After back is pressed, 2.9 s pass with nothing started and no finish, so back neither
		// skips nor ends the splash, and 0.2 s more, 3.1 s in all, brings NewMainActivity.
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(TestSupport.nextStarted());
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(NewMainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/** A skin out of its date window leaves the plain splash; a newer installed version shows the guide again. */
	@Test
	public void splashRules() {
		// Marks the guide as seen at version 1 and stores splash info whose only skin has begin
		// and end dates in the past, so the launcher keeps the 48-wide plain background.
		supai().edit().putBoolean("isFirstRun", false).putInt("localVersion", 1)
				.putString("SplashResultInfo", "{\"result\":2710,\"version\":2,\"splashSkinInfo\":[{\"imagetypecode\":1,"
						+ "\"imageurl\":\"u\",\"begindate\":\"2001-01-01 00:00:00\",\"enddate\":\"2001-12-31 23:59:59\"}]}")
				.commit();
		assertEquals(48, skinWidth(launch()));

		// With localVersion 0 the installed version counts as newer, so the launcher finishes and
		// starts FlipActivity again.
		supai().edit().putInt("localVersion", 0).commit();
		assertTrue(launch().isFinishing());
		assertEquals(FlipActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
	}

	@Test
	public void startUpBroadcastsFetchTheRulesAndTheSkins() {
		// setPackage limits each broadcast to this app's receivers, and idle afterwards delivers
		// the results of the work they start.
		app.sendBroadcast(new Intent("com.aldeto.supai.oid").setPackage(app.getPackageName()));
		app.sendBroadcast(new Intent("com.aldeto.supai.updateskin").setPackage(app.getPackageName()));
		TestSupport.idle();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// The oid broadcast leaves its rules and Parament in the default preferences, not in
		// supai: four rules, the third matching 1 to 50 digits with cmd 2.
		List<Match> rules = ((MatchInfo) CommonUtils.fromJSON(prefs.getString("MatchInfo", null), MatchInfo.class)).getMatchs();
		assertEquals(4, rules.size());
		assertEquals("^\\d{1,50}$", rules.get(2).getMatch());
		assertEquals(2, rules.get(2).getCmd());
		assertEquals(3, rules.get(3).getCmd());
		// contains on the raw JSON checks that the 86400 value is there without parsing Parament.
		assertTrue(prefs.getString("Parament", "").contains("\"value\":\"86400\""));

		// The skin broadcast stores the splash version and maps the skin's server URL to the local
		// file it saved, 0.jpg in the files dir.
		assertEquals(2, supai().getInt("splash_version_code", 0));
		File skin = new File(supai().getString(server.base() + "/files/splash/1.jpg", null));
		assertEquals(new File(app.getFilesDir(), "0.jpg"), skin);
		assertEquals(240, BitmapFactory.decodeFile(skin.getPath()).getWidth());

		// the same splash version again: 2720, nothing is fetched
		skin.delete();
		// The file is deleted and the version is unchanged, so if a second broadcast downloaded
		// again the file would reappear.
		app.sendBroadcast(new Intent("com.aldeto.supai.updateskin").setPackage(app.getPackageName()));
		TestSupport.idle();
		assertFalse(skin.exists());
	}

	/**
	 * The width is read from the bitmap behind username_background, which carries the splash
	 * image.
	 */
	private static int skinWidth(FirstFlipActivity splash) {
		Bitmap bitmap = ((BitmapDrawable) splash.findViewById(R.id.username_background).getBackground()).getBitmap();
		return bitmap.getWidth();
	}

	private static int drawableOf(View image) {
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Sends down, two moves and up along y 100 within 50 ms, all with the same downTime so they
	 * form one gesture, and a to below from drags left.
	 */
	static void swipe(View view, float from, float to) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, to, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, 100, 0));
	}
}
