/*
 * Static wrappers send activity lifecycle calls, named events and exceptions to MobclickAgent,
 * while onStart also turns on location, error capture, update checking through
 * MyUmengUpdateListener, feedback reply alerts and online config.
 */
package com.aldeto.umid.utils;

import android.content.Context;

import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;
import com.mobclick.android.MobclickAgent;
import com.mobclick.android.UmengConstants;

public class ClickUtils {

	public static void onResume(Context c) {
		MobclickAgent.onResume(c);
	}

	public static void onPause(Context c) {
		MobclickAgent.onPause(c);
	}

	/**
	 * Every event is logged under the one id "tick", with eventName as its label, so callers tell
	 * events apart only by label.
	 */
	public static void onEvent(Context c, String eventName) {
		MobclickAgent.onEvent(c, "tick", eventName);
	}

	/**
	 * Exceptions share the single id "exception" in the same way.
	 */
	public static void onException(Context c, String eventName) {
		MobclickAgent.onEvent(c, "exception", eventName);
	}

	public static void onStart(Context c) {
		MobclickAgent.onEvent(c, "start");
		// umeng自动定位
		MobclickAgent.setAutoLocation(true);
		MobclickAgent.setDebugMode(true);
		MobclickAgent.onError(c);
		/** 【可选】友盟更新 */
		boolean isWifiOnly = false;
		// False lets the update check run on any network, not only Wifi.
		MobclickAgent.setUpdateOnlyWifi(isWifiOnly);
		// The update check reports its result here, and the listener only logs it.
		MobclickAgent
				.setUpdateListener(new com.aldeto.umid.utils.MyUmengUpdateListener());
		// 友盟的缓存
		UmengConstants.enableCacheInUpdate = false;
		/** 【可选】友盟反馈回复提醒 */
		UMFeedbackService.enableNewReplyNotification(c,
				NotificationType.AlertDialog);
		MobclickAgent.setDefaultReportPolicy(c, 4);
		/** 【可选】友盟在线配置 */
		MobclickAgent.updateOnlineConfig(c); // 更新设置
	}
}
