package com.aldeto.supai.control;

import android.app.Application;

import com.aldeto.supai.model.LoginInfo;
import com.aldeto.supai.model.LoginResultInfo;
import com.aldeto.supai.model.PhoneLoginResult;

/**
 * The application: holds the state that the screens share while the process lives.
 * start is true until the first main screen has run its one-time start-up work;
 * serviceStarted mirrors whether the login service is bound.
 */
public class BMSApplication extends Application {

	private boolean start = true;

	private boolean serviceStarted = false;

	private LoginInfo loginInfo;

	private LoginResultInfo loginResultInfo;

	private PhoneLoginResult phoneLoginResult;

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	public boolean isServiceStarted() {
		return serviceStarted;
	}

	public void setServiceStarted(boolean serviceStarted) {
		this.serviceStarted = serviceStarted;
	}

	public void setLoginInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	public LoginResultInfo getLoginResultInfo() {
		return loginResultInfo;
	}

	public void setLoginResultInfo(LoginResultInfo loginResultInfo) {
		this.loginResultInfo = loginResultInfo;
	}

	public PhoneLoginResult getPhoneLoginResult() {
		return phoneLoginResult;
	}

	public void setPhoneLoginResult(PhoneLoginResult phoneLoginResult) {
		this.phoneLoginResult = phoneLoginResult;
	}
}
