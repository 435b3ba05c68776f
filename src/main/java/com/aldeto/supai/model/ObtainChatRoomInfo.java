/*
 * Holds two ints, a hall id and a person id, with plain accessors; both read 0 until set.
 */
package com.aldeto.supai.model;

public class ObtainChatRoomInfo {
	private int hallid;
	private int personid;
	public int getHallid() {
		return hallid;
	}
	public int getPersonid() {
		return personid;
	}
	public void setHallid(int hallid) {
		this.hallid = hallid;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	
	
}
