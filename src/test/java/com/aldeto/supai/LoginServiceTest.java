/*
 * Runs the login service the way the home screen starts it, then checks what a phone login leaves
 * behind. Each test starts the server in setUp. startLoginService sets the device id, opens
 * NewMainActivity, takes the service intent it queued, runs the service's create and start
 * command, and idles the main looper. person looks up the row the server keeps for that device id
 * in its "persons" table, so a null result means no login reached the server.
 */
package com.aldeto.supai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.aldeto.supai.control.BMSApplication;
import com.aldeto.supai.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login service that the home screen starts. The service is never destroyed
 * here: its onDestroy ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

	/**
	 * Returned by TestSupport.start; used only to read the rows the server has stored.
	 */
	private StandInServer server;

	private Application app;

	@Before
	public void setUp() {
		server = TestSupport.start();
		app = RuntimeEnvironment.getApplication();
	}

	/** The home screen's service intent, started by the host. */
	private LoginService startLoginService(String imei) {
		// The device id set here is what the server stores as the person's imei, so each test uses
		// its own value to find its own row.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		TestSupport.open(new Intent(app, NewMainActivity.class));
		Intent intent = shadowOf(app).getNextStartedService();
		// Resolving through the package manager checks that the home screen's intent really lands
		// on LoginService before the service is built by hand from it.
		assertEquals(LoginService.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
		// startCommand(0, 1) passes no flags and start id 1; idling afterwards runs main-looper
		// work queued by the start before the caller checks results.
		LoginService service = Robolectric.buildService(LoginService.class, intent).create().startCommand(0, 1).get();
		TestSupport.idle();
		return service;
	}

	private JsonObject person(String imei) {
		for (JsonObject p : server.store().rows("persons")) {
			// Rows without a device id hold JSON null, which getAsString would reject, so they are
			// skipped first.
			if (!p.get("imei").isJsonNull() && imei.equals(p.get("imei").getAsString())) {
				return p;
			}
		}
		return null;
	}

	@Test
	public void phoneLoginStoresThePerson() {
		startLoginService("860000000000001");
		JsonObject person = person("860000000000001");
		SharedPreferences login = app.getSharedPreferences(app.getString(R.string.preferences), 0);
		assertEquals(person.get("personid").getAsInt(), login.getInt("hasloginedPersonId", -1));
		assertEquals(person.get("nickname").getAsString(), login.getString("hasloginedNickname", null));
		assertEquals(person.get("personid").getAsInt(),
				((BMSApplication) app).getPhoneLoginResult().getUserInfo().getPersonid());
	}

	@Test
	public void withoutNetworkTheHeartbeatRetries() throws InterruptedException {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the original network can be put back after the offline start.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		LoginService service = startLoginService("860000000000002");
		assertNull(person("860000000000002"));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// the heartbeat's first beat comes 5 s after the start, on the service's own timer
		for (int i = 0; i < 80 && person("860000000000002") == null; i++) {
			Thread.sleep(100);
			// Idling after each sleep runs whatever main-looper work arrived from the timer during
			// the sleep.
			TestSupport.idle();
		}
		assertEquals(person("860000000000002").get("personid").getAsInt(),
				app.getSharedPreferences(app.getString(R.string.preferences), 0).getInt("hasloginedPersonId", -1));
		// no later beat into other tests
		service.stopWakeHeartbeatTimer();
	}
}
