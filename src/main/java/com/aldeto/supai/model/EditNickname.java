/*
 * Write-only rename request: set personid and nickname, then serialise it.
 */
package com.aldeto.supai.model;

/**
 * 修改昵称请求
 */
public class EditNickname {

	private int personid;
	private String nickname;

	public void setPersonid(int personid) {
		this.personid = personid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
