/*
 * Turns network details read from a code into a WifiConfiguration and asks WifiManager to add and
 * enable it. connect moves the work onto a new thread. Each connect*Network method starts from
 * newConfig, sets the key handling for its security type, and ends in updateNetwork, which saves
 * the configuration only when the network was both added and enabled.
 */
package com.aldeto.barcode.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.aldeto.supai.utils.CommonUtils;

/**
 * 按二维码中的网络名、加密方式和密码加入 Wi-Fi 网络
 */
public final class WifiConnector {

	static final String TAG = WifiConnector.class.getSimpleName();

	private WifiConnector() {
	}

	/**
	 * 在后台线程中连接（要等 Wi-Fi 打开）
	 */
	public static void connect(WifiManager wifiManager, String security, String ssid, String password) {
		new Thread(new WifiConnectTask(wifiManager, security, ssid, password)).start();
	}

	static void connectOpenNetwork(WifiManager wifiManager, String ssid) {
		WifiConfiguration config = newConfig(ssid);
		config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		updateNetwork(wifiManager, config);
	}

	static void connectWepNetwork(WifiManager wifiManager, String ssid, String password) {
		WifiConfiguration config = newConfig(ssid);
		// 10、26、58 位十六进制的密钥原样使用，其他按字符串加引号
		config.wepKeys[0] = quoteNonHex(password, 10, 26, 58);
		config.wepTxKeyIndex = 0;
		config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
		config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		updateNetwork(wifiManager, config);
	}

	static void connectWpaNetwork(WifiManager wifiManager, String ssid, String password) {
		WifiConfiguration config = newConfig(ssid);
		// 64 位十六进制的密钥原样使用
		config.preSharedKey = quoteNonHex(password, 64);
		config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
		config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		updateNetwork(wifiManager, config);
	}

	private static WifiConfiguration newConfig(String ssid) {
		WifiConfiguration config = new WifiConfiguration();
		// WifiConfiguration expects SSIDs in double quotes; an unquoted value is read as hex.
		config.SSID = "\"" + ssid + "\"";
		return config;
	}

	private static void updateNetwork(WifiManager wifiManager, WifiConfiguration config) {
		int networkId = wifiManager.addNetwork(config);
		// addNetwork returns -1 on failure, so a negative id skips enableNetwork. Passing true
		// disables the other networks, so the device tries this one.
		if (networkId >= 0 && wifiManager.enableNetwork(networkId, true)) {
			CommonUtils.outErrorLog(TAG, "Associating to network " + config.SSID);
			wifiManager.saveConfiguration();
		} else {
			CommonUtils.outErrorLog(TAG, "Failed to enable network " + config.SSID);
		}
	}

	/**
	 * Returns the value untouched when it has one of the given lengths and is all hex digits;
	 * otherwise it is quoted as a passphrase. With 64, "abc" becomes "\"abc\"", while a 10-digit
	 * hex WEP key such as 0123456789 stays as is.
	 */
	private static String quoteNonHex(String value, int... hexLengths) {
		for (int length : hexLengths) {
			if (value.length() == length && value.matches("[0-9A-Fa-f]+")) {
				return value;
			}
		}
		return "\"" + value + "\"";
	}
}
