/*
 * Adds the user's data to the ResultInfo code and text.
 */
package com.aldeto.supai.model;

/**
 * 用户中心数据返回结果
 */
public class UserCenterResultInfo extends ResultInfo {

	private UserInfo userinfo;

	public UserInfo getUserinfo() {
		return userinfo;
	}
}
