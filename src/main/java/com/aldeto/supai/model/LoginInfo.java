/*
 * Write-only login request: set both fields, then serialise it; there are no getters.
 */
package com.aldeto.supai.model;

/**
 * 账号登录请求: 用户名和密码
 */
public class LoginInfo {

	private String username;
	private String userpwd;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}
}
