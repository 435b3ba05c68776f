/*
 * Joins the Wi-Fi network described by a scanned code. The only button shows a short toast, then
 * hands the encryption type, SSID and password to WifiConnector. WifiConnector does its work on a
 * new thread, so the toast appears before the network is added or enabled.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.aldeto.barcode.wifi.WifiConnector;
import com.aldeto.supai.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * Wi-Fi 网络：连接
 */
public final class WifiResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_wifi
	};

	public WifiResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		if (index == 0) {
			WifiParsedResult wifi = (WifiParsedResult) getResult();
			// The system service is taken from the application context, so the WifiManager does
			// not keep a reference to this activity.
			WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			Toast.makeText(getActivity(), R.string.wifi_changing_network, Toast.LENGTH_SHORT).show();
			WifiConnector.connect(wifiManager, wifi.getNetworkEncryption(), wifi.getSsid(), wifi.getPassword());
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_wifi;
	}
}
