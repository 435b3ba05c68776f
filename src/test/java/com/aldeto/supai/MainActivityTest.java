/*
 * Exercises the old home screen: pager indicators, every tile and toolbar entry, the scan entries
 * started for a result, the arc menu opened by the menu key, the exit question on back, and the
 * hand-over to NewMainActivity when another theme is set. home() opens the screen and drains
 * already started intents, so every later nextStarted call sees only what the test's own clicks
 * launched. menuKey, back and drawableOf are shared input and inspection helpers; drawableOf lets
 * indicator checks compare the resource ids the drawables were loaded from.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldeto.supai.utils.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The old home screen, which the settings open when the theme 旧版 is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Action of the in-app scanner intents; three scan entries use it, while the local picture
	 * entry uses ACTION_GET_CONTENT.
	 */
	private static final String SCAN = "com.aldeto.supai.barcode.SCAN";

	private Application app;

	@Before
	public void setUp() {
		TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	private MainActivity home() {
		MainActivity home = TestSupport.open(new Intent(app, MainActivity.class));
		// Draining is needed because the update check on open can queue an UpdateActivity intent,
		// which would otherwise be read as the result of the first click.
		while (TestSupport.nextStarted() != null) {
			// the update offer of the silent check
		}
		return home;
	}

	@Test
	public void pagesTilesAndToolbarOpenTheirScreens() {
		MainActivity home = home();
		home.findViewById(R.id.Pager_btn_2).performClick();
		assertEquals(R.drawable.indicator_focused, drawableOf(home, R.id.Pager_btn_2));
		assertEquals(R.drawable.indicator_unfocused, drawableOf(home, R.id.Pager_btn_1));
		// Swiping back from the second page must move the focused indicator back to the first.
		StartUpTest.swipe(home.pageScroller, 20, 300);
		assertEquals(R.drawable.indicator_focused, drawableOf(home, R.id.Pager_btn_1));

		// views and screens are parallel arrays checked index by index, so a new entry must go
		// into both at the same position.
		int[] views = { R.id.cardLayout, R.id.inputLayout, R.id.creatcodeLayout, R.id.netLayout, R.id.AppCenter, R.id.About,
				R.id.Chat_layout, R.id.More_layout };
		Class<?>[] screens = { MyCardActivity.class, InputCodeActivity.class, GenerationMainActivity.class,
				ExpressDeliveryActivity.class, ApplicationCenterActivity.class, AboutActivity.class, ChatHallActivity.class,
				MoreActivity.class };
		for (int i = 0; i < views.length; i++) {
			home.findViewById(views[i]).performClick();
			assertEquals(screens[i].getName(), TestSupport.nextStarted().getComponent().getClassName());
		}
		// scans and actions are parallel too; these entries start for a result, so they are read
		// with getNextStartedActivityForResult rather than nextStarted.
		int[] scans = { R.id.homeCodeLayout, R.id.middleBtn, R.id.handInputLayout, R.id.localcodeLayout };
		String[] actions = { SCAN, SCAN, SCAN, Intent.ACTION_GET_CONTENT };
		for (int i = 0; i < scans.length; i++) {
			home.findViewById(scans[i]).performClick();
			assertEquals(actions[i], shadowOf(home).getNextStartedActivityForResult().intent.getAction());
		}
		home.findViewById(R.id.centerLayout).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("ONE_D_MODE", scan.intent.getStringExtra("SCAN_MODE"));
		// The request code must equal the activity's own field so its result handling recognises
		// the scan.
		assertEquals(home.scanRequestCode, scan.requestCode);
	}

	@Test
	public void menuKeyOpensTheArcMenu() {
		MainActivity home = home();
		View dim = home.findViewById(R.id.rl_arcmenuview);
		menuKey(home);
		assertEquals(View.VISIBLE, dim.getVisibility());
		home.findViewById(R.id.arcMenuItem0).performClick();
		// The share entry starts a chooser whose EXTRA_INTENT carries the real share intent with
		// the recommendation text.
		Intent share = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.recommend_text), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(View.GONE, dim.getVisibility());

		menuKey(home);
		home.findViewById(R.id.arcMenuItem1).performClick();
		// Idling lets the update check finish before the started intent is read.
		TestSupport.idle();
		assertEquals(UpdateActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
		// With the installed versionCode raised to 2 the same check finds nothing newer, so no
		// screen starts and a toast appears instead.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		menuKey(home);
		home.findViewById(R.id.arcMenuItem1).performClick();
		TestSupport.idle();
		assertNull(TestSupport.nextStarted());
		assertEquals("已经是最新版本", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tip_text)).getText());

		menuKey(home);
		home.findViewById(R.id.arcMenuItem2).performClick();
		assertEquals(FeedbackActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
		menuKey(home);
		home.findViewById(R.id.arcMenuItem3).performClick();
		assertEquals(HelpActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

		// back closes an open menu first, then asks before it exits
		menuKey(home);
		// The first back only hides the open arc menu; no dialog may appear yet.
		back(home);
		assertEquals(View.GONE, dim.getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
		back(home);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos_btn).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void anotherThemeHandsOverToTheNewHome() {
		new ThemeManager(app).setTheme(app, 1);
		// Only create is run; the check is that the activity finishes itself during it and starts
		// NewMainActivity.
		MainActivity old = Robolectric.buildActivity(MainActivity.class).create().get();
		assertTrue(old.isFinishing());
		assertEquals(NewMainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
	}

	private static void menuKey(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		// Down and up both go through the decor view so the key takes the normal dispatch path;
		// idling then runs queued main-looper work before visibility is checked.
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		TestSupport.idle();
	}

	private static void back(Activity activity) {
		// Calls onKeyDown directly rather than dispatching, so only the activity's own back
		// handling is exercised.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static int drawableOf(Activity activity, int id) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, which is what
		// the indicator asserts compare.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
