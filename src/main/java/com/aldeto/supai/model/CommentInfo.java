/*
 * One comment entry holding its ids (cid, messageid, infoid), code type, message type, text, date,
 * an optional voice clip id and URL, and the author's UserInfo. All members are plain accessors.
 */
package com.aldeto.supai.model;

/**
 * 评论内容对象
 * @ClassName CommentInfo
 */
public class CommentInfo {
	/**
	 * cid and messageid are separate ints, and nothing here ties them together or checks one
	 * against the other.
	 */
	private int cid;                //图书评论序号
    private int codetype;           //条码类别
    private int infoid;             //图书序号
    private String message;         //评论内容
    /**
     * Kept as a String, so no date parsing or validation happens here.
     */
    private String messagedate;     //评论日期
    private int messageid;          //评论序号
    private int messagetype;        //评论类型
    private String messagevoice;    //音频序号
    private String messagevoiceurl; //音频URL
    private UserInfo userinfo;      //与用户id关联另外
	
    public int getCid() {
		return cid;
	}
	public int getCodetype() {
		return codetype;
	}
	public int getInfoid() {
		return infoid;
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
    /**
     * getUserInfo and getUserinfo both return the same userinfo field, so either naming convention
     * works.
     */
    public UserInfo getUserInfo() {
		return userinfo;
	}
	public UserInfo getUserinfo() {
		return userinfo;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
	public void setInfoid(int infoid) {
		this.infoid = infoid;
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
    /**
     * setUserInfo and setUserinfo write the same field. Both bean names map to one value, and the
     * last call wins.
     */
    public void setUserInfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
}
