/*
 * ResultInfo subclass adding an int user id, which reads 0 until set.
 */
package com.aldeto.supai.model;

public class LoginResultInfo extends ResultInfo {

	private int userid;

	public int getUserID() {
		return userid;
	}

	public void setUserID(int userid) {
		this.userid = userid;
	}

}
