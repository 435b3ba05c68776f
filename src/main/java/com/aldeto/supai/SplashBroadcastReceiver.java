/*
 * On each broadcast, builds a SplashInfo with platform type 0 and the splash version stored under
 * "splash_version_code" in the "supai" preferences (0 if absent), then starts SplashConfigTask
 * with it. stringToMessage turns a response JSON into a Message and returns null for null or empty
 * input.
 */
package com.aldeto.supai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.SplashInfo;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 接收AlarmManage发出的广播，更新启动画面图片
 */
public class SplashBroadcastReceiver extends BroadcastReceiver {
	Context appContext;
	SharedPreferences preferences;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Context and preferences are kept in fields, so they are still reachable after onReceive
		// returns.
		appContext=context;
		preferences = context.getSharedPreferences("supai", Context.MODE_PRIVATE);
		//先发一个HTTP请求，检查启动画面的版本
		SplashInfo splashInfo=new SplashInfo();
		splashInfo.setPlatformtypecode(0);
		try {
			splashInfo.setVersion(preferences.getInt("splash_version_code", 0));
		} catch (NumberFormatException nfe) { }
		new SplashConfigTask(this).execute(splashInfo);
	}

	public Message stringToMessage(String messageJson) {
		return messageJson != null && !messageJson.equals("") ? CommonUtils
				.jsonToMessage(messageJson) : null;
	}
}
