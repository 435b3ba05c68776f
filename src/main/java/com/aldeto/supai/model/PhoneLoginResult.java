/*
 * ResultInfo subclass holding a UserInfo and an int loginstate.
 */
package com.aldeto.supai.model;

public class PhoneLoginResult extends ResultInfo {

	private int loginstate;
	private UserInfo userinfo;

	public UserInfo getUserInfo() {
		return userinfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userinfo = userInfo;
	}

}
