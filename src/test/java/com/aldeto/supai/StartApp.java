/*
 * The start method loops until five one-second idle rounds in a row pass with nothing new started.
 * Each new activity resets that count, while a started service is created and run but neither
 * resets nor advances it. open and startService do the starting Robolectric only records, and
 * settle drains the main looper before each round. The screen last opened is then printed through
 * the recursive print and drawn into a bitmap the size of its decor view.
 */
package com.aldeto.supai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldeto.supai.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in server, then the launcher activity under Robolectric.
 * Robolectric only records the activities and services an app starts; this class does the host's
 * part of starting them, lets the start-up run, prints the texts of the screen that shows and saves
 * a picture of it to target/start.png. Not a test: surefire runs it only when asked (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The server starts first so requests made during launch get answers.
		StandInServer.start();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = open(launch);
		// quiet rises only when neither an activity nor a service was started, so a chain of
		// starts keeps the loop running and five empty rounds in a row end it.
		for (int quiet = 0; quiet < 5; ) {
			settle();
			Intent next = shadowOf(app).getNextStartedActivity();
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null) {
				// A service is handled before the activity check, so both started in the same
				// round are picked up.
				startService(service);
			}
			if (next != null) {
				screen = open(next);
				quiet = 0;
			} else if (service == null) {
				// Advancing the looper's clock by one second lets delayed posts, such as timers,
				// fire in the next round.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				quiet++;
			}
		}
		System.out.println("== " + screen.getClass().getName());
		if (print(screen.getWindow().getDecorView()) == 0) {
			System.out.println("(no text on this screen)");
		}
		View root = screen.getWindow().getDecorView();
		// NATIVE graphics mode makes draw produce real pixels, and the bitmap takes the decor
		// view's laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: " + png.getAbsolutePath());
	}

	/**
	 * An explicit component in the intent is used as is, otherwise the package manager resolves
	 * it, and setup takes the activity through create, start and resume.
	 */
	private static Activity open(Intent intent) throws Exception {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		ComponentName name = intent.getComponent() != null ? intent.getComponent()
				: new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name.getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Resolves the class the same way as open, but for services, then runs onCreate and one
	 * onStartCommand with flags 0 and start id 1.
	 */
	@SuppressWarnings("unchecked")
	private static void startService(Intent intent) throws Exception {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
		String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.serviceInfo.name;
		Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create()
				.startCommand(0, 1);
	}

	/** Lets the background work finish and its results reach the main thread. */
	private static void settle() throws InterruptedException {
		// Twenty rounds of idling with a 50 ms sleep, about a second in all, give work on other
		// threads time to post results that the next idle then runs.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** Prints the texts shown in a view and its children; returns how many it printed. */
	private static int print(View view) {
		int count = 0;
		// A hidden view and everything under it are skipped, so only text visible on screen is
		// printed.
		if (!view.isShown()) {
			return count;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				System.out.println(text);
				count++;
			}
		}
		// The TextView and ViewGroup checks are independent, and the count sums this view with all
		// its shown descendants.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				count += print(group.getChildAt(i));
			}
		}
		return count;
	}
}
