/*
 * Background service that, when created, either starts a PhoneLoginTask with the device's identity
 * if a network is connected, or otherwise schedules a HeartbeatTimerTask on a timer. Clients bind
 * through a LoginServiceBinder that wraps this service. The helper methods build the identity,
 * post it as a LOGIN message, cancel the timer, or store a guest login in the application and in
 * private preferences. Destroying the service cancels the timer and ends the process.
 */
package com.aldeto.supai;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.aldeto.supai.control.BMSApplication;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.PhoneIdentity;
import com.aldeto.supai.model.PhoneLoginResult;
import com.aldeto.supai.model.UserInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.util.Timer;

public class LoginService extends Service {
	/**
	 * Created only in onCreate's no-network branch, so null means the login task path was taken.
	 */
	private Timer refreshTimer = null;
	LoginServiceBinder binder = new LoginServiceBinder(this);
	Handler handler = new ServiceMessageHandler(this);
	SharedPreferences preferences;
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		CommonUtils.outErrorLog("LoginService", "service create");
		if(CommonUtils.isConnectedNet(this))
		{
			// On this path no timer is scheduled, so stopWakeHeartbeatTimer and onDestroy find
			// nothing to cancel.
			new PhoneLoginTask(this).execute(buildPhoneIdentity());
		}
		else
		{
			refreshTimer = new Timer();
			// The first run is after 5000 ms, then every 300000 ms (five minutes) until cancelled.
			refreshTimer.schedule(new HeartbeatTimerTask(this), 5000, 300000);
		}
		super.onCreate();
	}	
	
	@Override
	public void onDestroy() {
		if(refreshTimer != null)
		{
			refreshTimer.cancel();
		}
		CommonUtils.outErrorLog("LoginService", "service stop");
		super.onDestroy();
		// Runs after super.onDestroy and ends the whole app process, not just this service.
		System.exit(0);
	}
	

	@Override
	public void onLowMemory() {
		CommonUtils.outErrorLog("LoginService", "service lowmemory");
		super.onLowMemory();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		CommonUtils.outErrorLog("LoginService", "service onstart");
		super.onStart(intent, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		CommonUtils.outErrorLog("LoginService", "service unbind");
		return super.onUnbind(intent);
	}

	/**
	 * Reads the device id and subscriber id from TelephonyManager; the subscriber id is null when
	 * no subscriber is available.
	 */
	final PhoneIdentity buildPhoneIdentity() {
		TelephonyManager tm=(TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        PhoneIdentity pi=new PhoneIdentity();
        pi.setImei(tm.getDeviceId());
        pi.setImsi(tm.getSubscriberId());
        return pi;
	}

	String postPhoneIdentity(PhoneIdentity identity) {
		// The identity travels as JSON inside a Message tagged with the LOGIN request code, and
		// the post's response string is returned as is.
		Message message = new Message(RequestCode.LOGIN.getValue(), true, CommonUtils.toJSON(identity));
		return CommonUtils.postCommit(getResources().getString(R.string.phone_login_url), message);
	}

	/**
	 * 停止心跳定时器; the timer only exists when the service started without a network.
	 */
	void stopWakeHeartbeatTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	// 以游客身份登录，并保存为默认用户
	void loginAsGuest() {
		PhoneLoginResult result = new PhoneLoginResult();
		UserInfo guest = new UserInfo();
		guest.setNickname("游客");
		guest.setPersonid(0);
		result.setUserInfo(guest);
		((BMSApplication) getApplication()).setPhoneLoginResult(result);
		// Person id 0 with the guest nickname marks the default user.
		preferences = getSharedPreferences(getResources().getString(R.string.private_preferences), MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("defaultPersonId", 0);
		editor.putString("defaultNickname", "游客");
		editor.commit();
		editor.clear();
	}

}
