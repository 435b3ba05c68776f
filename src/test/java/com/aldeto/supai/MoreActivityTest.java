/*
 * Tests MoreActivity's entries and update check, and the about, help and skin screens they lead
 * to. setUp starts the server and opens a fresh MoreActivity for each test. tap clicks an entry
 * and turns the next started intent's component name back into a Class for comparison. open goes
 * one step further and launches that intent as a real activity, so the target screen's own views
 * can be tested. dot reads the drawable resource id of one help page dot.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldeto.supai.browser.download.ExpandableListViewActivity;
import com.aldeto.supai.control.ScrollLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The more screen and what it opens: about, update check, help, skin. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	/**
	 * Recreated in setUp, so state from one test never carries over to the next.
	 */
	private MoreActivity more;

	@Before
	public void setUp() {
		TestSupport.start();
		more = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
	}

	/** Each entry opens its screen; the hide button opens the downloads. */
	@Test
	public void entriesOpenTheirScreens() {
		assertEquals(AboutActivity.class, tap(R.id.aboutBtn));
		assertEquals(SetupActivity.class, tap(R.id.settingBtn));
		assertEquals(ExpandableListViewActivity.class, tap(R.id.hideBtn));
		assertEquals(AboutActivity.class, tap(R.id.aboutUsView));
		assertEquals(FeedbackActivity.class, tap(R.id.feedbackView));
		assertEquals(HelpActivity.class, tap(R.id.helpView));
	}

	/** A newer version on the server offers the update (request 10); the newest installed says so. */
	@Test
	public void updateCheckOffersOrSaysNewest() {
		more.findViewById(R.id.updateBtn).performClick();
		// The start toast shows at once, before idling lets the check itself run.
		assertEquals("开始检查更新", ExpressDeliveryActivityTest.toast());
		TestSupport.idle();
		ShadowActivity.IntentForResult offer = shadowOf(more).getNextStartedActivityForResult();
		assertEquals(UpdateActivity.class.getName(), offer.intent.getComponent().getClassName());
		assertEquals(10, offer.requestCode);

		// Raising the installed versionCode to 2 means the server's version is no longer newer,
		// which sends the same button down the toast branch.
		shadowOf(more.getPackageManager()).getInternalMutablePackageInfo(more.getPackageName()).versionCode = 2;
		more.findViewById(R.id.updateBtn).performClick();
		TestSupport.idle();
		assertEquals("已经是最新版本", ExpressDeliveryActivityTest.toast());
		// null means the second check started no UpdateActivity.
		assertNull(shadowOf(more).getNextStartedActivityForResult());
	}

	/** The version line, and the hotline and fax numbers open the dialer. */
	@Test
	public void aboutShowsVersionAndDials() {
		AboutActivity about = open(R.id.aboutBtn);
		assertEquals("速拍1.0 Android版", ExpressDeliveryActivityTest.text(about, R.id.versionView));
		about.findViewById(R.id.hotlineView).performClick();
		Intent dial = TestSupport.nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		about.findViewById(R.id.faxView).performClick();
		assertEquals("tel:01000000000", TestSupport.nextStarted().getDataString());
	}

	/** Help: a swipe turns the page and moves the dot. */
	@Test
	public void helpPagesMoveTheDot() {
		HelpActivity help = open(R.id.helpView);
		ScrollLayout pages = help.findViewById(R.id.ScrollLayout);
		ViewGroup dots = help.findViewById(R.id.help_page_index);
		// All three events share one down time t, as one gesture requires, and their event times
		// step by 50 ms.
		long t = SystemClock.uptimeMillis();
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 100, 0));
		// The finger goes from x 300 to 100, a leftward drag of 200 px, which turns to the next
		// page, so the second dot (index 1) takes the focused point and the others keep the
		// unfocused one.
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(R.drawable.sp_help_point_2, dot(dots, 0));
		assertEquals(R.drawable.sp_help_point_1, dot(dots, 1));
		assertEquals(R.drawable.sp_help_point_2, dot(dots, 2));
	}

	/** The skin screen shows its layout. */
	@Test
	public void skinShows() {
		SkinActivity skin = TestSupport.open(new Intent(more, SkinActivity.class));
		assertFalse(skin.isFinishing());
		// Exactly one child under android.R.id.content means one layout root was set as content.
		assertEquals(1, ((ViewGroup) skin.findViewById(android.R.id.content)).getChildCount());
	}

	private static int dot(ViewGroup dots, int i) {
		return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	private Class<?> tap(int id) {
		more.findViewById(id).performClick();
		try {
			// Class.forName needs the started component on the test classpath; a missing class
			// becomes an unchecked exception, so callers of tap need no throws clause.
			return Class.forName(TestSupport.nextStarted().getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private <T extends android.app.Activity> T open(int id) {
		more.findViewById(id).performClick();
		// The return type is inferred from the caller's variable, so an unexpected screen shows up
		// as a ClassCastException at the call.
		return TestSupport.open(TestSupport.nextStarted());
	}
}
