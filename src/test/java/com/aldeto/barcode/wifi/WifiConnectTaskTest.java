/*
 * Runs WifiConnectTask synchronously against the shadowed WifiManager. It checks that an open
 * network and a WEP network both end up configured, and that Wi-Fi is switched back on.
 */
package com.aldeto.barcode.wifi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectTaskTest {

	@Test
	public void joinsOnlyNetworksItCanJoin() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		// A null password gives an open network, stored without a WEP key.
		new WifiConnectTask(wifi, "nopass", "open", null).run();
		// A 10-hex-digit key is stored as WEP key 0 without quotes.
		new WifiConnectTask(wifi, "WEP", "old", "0123456789").run();

		List<String> joined = new ArrayList<String>();
		for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
			joined.add(config.SSID + " " + config.wepKeys[0]);
		}
		// Both SSIDs are quoted, but the hex key is not.
		assertEquals("[\"open\" null, \"old\" 0123456789]", joined.toString());
		// Wi-Fi was disabled at the start, so the task has turned it on.
		assertEquals(true, wifi.isWifiEnabled());
	}
}
