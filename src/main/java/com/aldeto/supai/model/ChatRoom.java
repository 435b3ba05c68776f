/*
 * Describes one chat room by its hall and room ids, its name, its info text and a
 * registered-person count.
 */
package com.aldeto.supai.model;

/**
 * 用户聊天室
 * @ClassName ChatRoom
 */
public class ChatRoom {
	private int hallid;         //聊天室大厅序号
    private int roomid;         //聊天室序号
    private String roominfo;    //聊天室信息
    private String roomname;    //聊天室名称
    /**
     * Just the last value set. Nothing here keeps it in step with any member list.
     */
    private int roompersoncount;//聊天室注册人数
	
	public int getHallid() {
		return hallid;
	}	
	/**
	 * The accessors for roominfo and roompersoncount use camel-case names, so bean-style tools see
	 * roomInfo and roomPersonCount rather than the field names.
	 */
	public String getRoomInfo() {
		return roominfo;
	}
	public int getRoomPersonCount() {
		return roompersoncount;
	}
	public int getRoomid() {
		return roomid;
	}
	public String getRoomname() {
		return roomname;
	}
	public void setHallid(int hallid) {
		this.hallid = hallid;
	}
	public void setRoomInfo(String roominfo) {
		this.roominfo = roominfo;
	}
	public void setRoomPersonCount(int roompersoncount) {
		this.roompersoncount = roompersoncount;
	}
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	public void setRoomname(String roomname) {
		this.roomname = roomname;
	}
}
