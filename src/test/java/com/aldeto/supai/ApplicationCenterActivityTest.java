/*
 * Tests the application centre: a banner ViewFlow that advances on a timer and an app list, each
 * of which opens its link in the app's browser. Time is moved by idling the main looper for fixed
 * durations. The decor view is drawn into a bitmap so that the scroll animation advances. Without
 * a network, every link is refused with a toast.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldeto.supai.browser.BrowserActivity;
import com.aldeto.supai.components.ViewFlow;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The application centre, started by intent as the old home's toolbar does.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationCenterActivityTest {

	private Application app;

	@Before
	public void setUp() {
		TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void bannerScrollsByItselfAndBannerAndRowsOpenTheirLinks() {
		ApplicationCenterActivity center = TestSupport.open(new Intent(app, ApplicationCenterActivity.class));
		ViewFlow banner = (ViewFlow) center.findViewById(R.id.flow_view);
		View shown = banner.getSelectedView();
		// After 7 s the banner has not moved, and by 8 s it has, so the advance period lies
		// between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertSame(shown, banner.getSelectedView());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotSame(shown, banner.getSelectedView());
		// the pages glide while they are drawn, and end on the new banner
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Scrolling advances on draw passes, so the window is drawn twice, a second apart, to let
		// it finish.
		draw(center);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		draw(center);
		// At rest, scrollX is the page width times the index of the selected child, for example 1
		// × width on the second page.
		assertEquals(banner.getWidth() * banner.indexOfChild(banner.getSelectedView()), banner.getScrollX());
		assertTrue(center.findViewById(R.id.flow_indic).isShown());
		// The caption follows the banner now shown.
		assertEquals("百度手机输入法", ((TextView) center.findViewById(R.id.description)).getText().toString());

		banner.getSelectedView().performClick();
		Intent link = TestSupport.nextStarted();
		assertEquals("com.aldeto.supai.browser.VIEW", link.getAction());
		assertEquals(center.bannerUrls[0], link.getDataString());
		// resolveActivity shows that the browser action is handled by BrowserActivity inside this
		// app.
		assertEquals(BrowserActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

		ListView list = (ListView) center.findViewById(R.id.list_view);
		// Only the two laid-out rows are counted.
		assertEquals(2, list.getChildCount());
		assertEquals("百度手机浏览器", ((TextView) list.getChildAt(1).findViewById(R.id.app_center_list_name)).getText().toString());
		// A row click and the row's download button both open that row's URL.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(center.appInfos[1].getUrl(), TestSupport.nextStarted().getDataString());
		list.getChildAt(0).findViewById(R.id.app_center_list_download_btn).performClick();
		assertEquals(center.appInfos[0].getUrl(), TestSupport.nextStarted().getDataString());
	}

	@Test
	public void withoutNetworkNoLinkOpens() {
		// A null active network means there is no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ApplicationCenterActivity center = TestSupport.open(new Intent(app, ApplicationCenterActivity.class));
		((ViewFlow) center.findViewById(R.id.flow_view)).getSelectedView().performClick();
		assertEquals("未连接网络", ShadowToast.getTextOfLatestToast());
		((ListView) center.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// No intent starts after the offline toast.
		assertEquals(null, TestSupport.nextStarted());
	}

	private static void draw(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
