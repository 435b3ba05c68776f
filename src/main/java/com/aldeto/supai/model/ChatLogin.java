/*
 * Holds three int ids for hall, person and room, each 0 until set. ChatLogout reuses this shape
 * unchanged.
 */
package com.aldeto.supai.model;

public class ChatLogin {
	private int hallid;		//聊天室大厅序号
    private int personid;	//用户序号
    private int roomid;		//聊天室序号
    
    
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
