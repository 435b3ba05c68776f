/*
 * Holds one person's profile data: int personid and identityid, and strings for nickname, identity
 * and two address fields, each behind an unchecked getter and setter. ScannerHistory pairs one of
 * these with a CodeHistory.
 */
package com.aldeto.supai.model;

public class UserInfo {
	private int personid;
	private String nickname;
	/**
	 * The id and the identity string below are set separately, so nothing keeps them consistent.
	 */
	private int identityid;
	private String identity;
	private String useraddress;
	private String ipaddress;
	public int getPersonid() {
		return personid;
	}
	public String getNickname() {
		return nickname;
	}
	public int getIdentityid() {
		return identityid;
	}
	public String getIdentity() {
		return identity;
	}
	public String getUseraddress() {
		return useraddress;
	}
	public String getIpaddress() {
		return ipaddress;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setIdentityid(int identityid) {
		this.identityid = identityid;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public void setUseraddress(String useraddress) {
		this.useraddress = useraddress;
	}
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}
}
