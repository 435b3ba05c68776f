/*
 * Write-only request carrying only the user's personid for the user-centre data.
 */
package com.aldeto.supai.model;

/**
 * 获取用户中心数据请求
 */
public class ObtainUserCenter {

	private int personid;

	public void setPersonid(int personid) {
		this.personid = personid;
	}
}
