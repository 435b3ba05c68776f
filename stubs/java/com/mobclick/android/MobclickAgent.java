package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent (the vendor SDK is not available): a plain stand-in
 * that accepts every call and sends nothing. It has no online configuration, so every
 * parameter reads as empty.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String event) {
	}

	public static void onEvent(Context context, String event, String label) {
	}

	public static void onError(Context context) {
	}

	public static void setAutoLocation(boolean enabled) {
	}

	public static void setDebugMode(boolean enabled) {
	}

	public static void setUpdateOnlyWifi(boolean wifiOnly) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
	}

	public static void setDefaultReportPolicy(Context context, int policy) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}
}
