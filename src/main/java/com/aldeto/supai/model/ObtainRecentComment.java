/*
 * Holds three int identifiers, room, hall and person, as plain properties with no validation; each
 * reads 0 until set.
 */
package com.aldeto.supai.model;

public class ObtainRecentComment {
	
	private int roomid;
	private int hallid;
	private int personid;
	
	public int getHallid() {
		return hallid;
	}
	public int getPersonid() {
		return personid;
	}
	public int getRoomid() {
		return roomid;
	}
	public void setHallid(int hallid) {
		this.hallid = hallid;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	
	

}
