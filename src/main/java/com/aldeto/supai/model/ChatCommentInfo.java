/*
 * One chat message with its hall and room ids, text, date, an int type, an optional voice clip
 * given both as an id string and a URL, and the author's UserInfo. All members are plain
 * accessors.
 */
package com.aldeto.supai.model;

public class ChatCommentInfo {
    private int hallid;			//聊天室大厅序号
    private String message;		//评论内容
    private String messagedate;	//评论日期
    private int messageid;		//评论序号
    /**
     * A plain int. No check keeps it to any particular set of values.
     */
    private int messagetype;	//评论类型 0话题   1提问
    /**
     * The voice id and the voice URL are separate strings, and setting one does not update the
     * other.
     */
    private String messagevoice;//音频序号
    private String messagevoiceurl;//音频URL
    private int roomid;			//聊天室序号
    /**
     * The field is named userinfo, but its accessors are getUserInfo and setUserInfo. Bean-style
     * introspection therefore sees the property as userInfo.
     */
    private UserInfo userinfo;  //用户信息
    
    
	public int getHallid() {
		return hallid;
	}
	public String getMessage() {
		return message;
	}
	public String getMessagedate() {
		return messagedate;
	}
	public int getMessageid() {
		return messageid;
	}	
	public int getMessagetype() {
		return messagetype;
	}
	public String getMessagevoice() {
		return messagevoice;
	}
	public String getMessagevoiceurl() {
		return messagevoiceurl;
	}
	public int getRoomid() {
		return roomid;
	}
	public UserInfo getUserInfo() {
		return userinfo;
	}
	public void setHallid(int hallid) {
		this.hallid = hallid;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMessagedate(String messagedate) {
		this.messagedate = messagedate;
	}
	public void setMessageid(int messageid) {
		this.messageid = messageid;
	}
	public void setMessagetype(int messagetype) {
		this.messagetype = messagetype;
	}
	public void setMessagevoice(String messagevoice) {
		this.messagevoice = messagevoice;
	}
	public void setMessagevoiceurl(String messagevoiceurl) {
		this.messagevoiceurl = messagevoiceurl;
	}
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	public void setUserInfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
}
