/*
 * Write-only paged request: each call sets cid to the last record already shown to get the next
 * page; fields left unset stay 0.
 */
package com.aldeto.supai.model;

/**
 * 查询他人扫描记录请求：从cid之后取下一页
 * @ClassName ScanHistoryInfo
 */
public class ScanHistoryInfo {
	private int bookid;		//图书序号
	private int personid;	//用户序号
	private int codetype;	//条码类型
	private int cid;		//上一页最后一条扫描记录的序号

	public void setBookid(int bookid) {
		this.bookid = bookid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
}
