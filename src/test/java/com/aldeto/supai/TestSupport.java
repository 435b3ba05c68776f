/*
 * start prepares the environment, open builds activities from intents the app recorded,
 * nextStarted takes those intents off the queue and idle drains the main looper. The usual order
 * is start in setUp, then an action, idle, nextStarted and open.
 */
package com.aldeto.supai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.aldeto.supai.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What the tests share: the stand-in server, background work run at once, and the host's part of
 * starting the activity an app asks for (Robolectric only records it).
 */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Starts the stand-in server (once per JVM), grants the phone state permission and makes every
	 * AsyncTask run its background part at once on the calling thread; its result still reaches
	 * the main thread through the looper, so call {@link #idle()} after the step that starts it.
	 */
	public static StandInServer start() {
		StandInServer server = StandInServer.start();
		// With Runnable::run as executor, execute runs doInBackground on the calling thread, so no
		// extra thread is involved.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		return server;
	}

	/** Runs what is queued on the main thread (task results, posted messages). */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity the app started, or null. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds and shows the activity that an intent names or resolves to, as the host would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName name = intent.getComponent();
		// Implicit intents are resolved through the package manager, and if nothing matches, info
		// is null and this throws a NullPointerException.
		if (name == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		}
		try {
			Class<T> type = (Class<T>) Class.forName(name.getClassName());
			// setup takes the activity through create, start and resume and makes it visible, so
			// its views are ready for findViewById.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is wrapped so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
