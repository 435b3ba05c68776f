/*
 * One entry of a book scan history, linking a history id and history kind to the scanned code
 * text, its code type and a scan date.
 */
package com.aldeto.supai.model;

/**
 * 图书浏览记录对象
 * @ClassName BookHistory
 */
public class BookHistory {
	private int codehistoryid;      //浏览历史编号
    private int codehistorytype;    //浏览类型 0为游览 1为收藏
    /**
     * Kept as text rather than an int, unlike codehistoryid.
     */
    private String codeinfo;        //条码自定义编号
    private int codetype;           //条码类别
    /**
     * The date is a String, so its format is whatever the producer writes, and nothing here parses
     * or checks it.
     */
    private String scandate;        //查询日期
	
	public int getCodehistoryid() {
		return codehistoryid;
	}
	public int getCodehistorytype() {
		return codehistorytype;
	}
	public String getCodeinfo() {
		return codeinfo;
	}
	public int getCodetype() {
		return codetype;
	}
	public String getScandate() {
		return scandate;
	}
	public void setCodehistoryid(int codehistoryid) {
		this.codehistoryid = codehistoryid;
	}
	public void setCodehistorytype(int codehistorytype) {
		this.codehistorytype = codehistorytype;
	}
	public void setCodeinfo(String codeinfo) {
		this.codeinfo = codeinfo;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
	public void setScandate(String scandate) {
		this.scandate = scandate;
	}
}
