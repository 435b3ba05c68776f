/*
 * Turns WiFi on if needed, then joins the network named by ssid using the WifiConnector method
 * that matches the security string. After enabling, it polls isWifiEnabled once a second for up to
 * ten tries before giving up. Connection work starts only after WiFi reports enabled.
 */
package com.aldeto.barcode.wifi;

import android.net.wifi.WifiManager;

import com.aldeto.supai.utils.CommonUtils;

/** Runnable to connect to a WiFi network specified by parameters to the constructor. */
final class WifiConnectTask implements Runnable {
  
  private final WifiManager wifiManager;
  private final String security;
  private final String ssid;
  private final String password;

  WifiConnectTask(WifiManager wifiManager, String security, String ssid, String password) {
    this.wifiManager = wifiManager;
    this.security = security;
    this.ssid = ssid;
    this.password = password;
  }

  @Override
  public void run() {
    // First, make sure WiFi is on
    if (!wifiManager.isWifiEnabled()) {
      CommonUtils.outErrorLog(WifiConnector.TAG, "Enabling wi-fi...");
      if (wifiManager.setWifiEnabled(true)) {
        CommonUtils.outErrorLog(WifiConnector.TAG, "Wi-fi enabled");
      } else {
        CommonUtils.outErrorLog(WifiConnector.TAG, "Wi-fi could not be enabled!");
        return;
      }
      // Wait for wi-fi to finish enabling, polling once a second.
      int tries = 0;
      while (!wifiManager.isWifiEnabled()) {
        // After 10 failed checks, about ten seconds, the task returns without connecting.
        if (tries >= 10) {
          CommonUtils.outErrorLog(WifiConnector.TAG, "Took too long to enable wi-fi, quitting");
          return;
        }
        CommonUtils.outErrorLog(WifiConnector.TAG, "Still waiting for wi-fi to enable...");
        try {
          // An interrupt is ignored and still counts as a try.
          Thread.sleep(1000L);
        } catch (InterruptedException ie) {
          // continue
        }
        tries++;
      }
    }

    // An unrecognized security string throws IllegalArgumentException here, while null maps to an
    // open network.
    WifiEncryption securityType = WifiEncryption.fromString(security);
    if (securityType == WifiEncryption.NO_PASSWORD) {
      WifiConnector.connectOpenNetwork(wifiManager, ssid);
    } else {
      // WEP and WPA both need a non-empty password; otherwise this throws before any connection
      // attempt.
      if (password == null || password.length() == 0) {
        throw new IllegalArgumentException();
      }
      if (securityType == WifiEncryption.WEP) {
        WifiConnector.connectWepNetwork(wifiManager, ssid, password);
      } else if (securityType == WifiEncryption.WPA) {
        WifiConnector.connectWpaNetwork(wifiManager, ssid, password);
      }
    }
  }

}
