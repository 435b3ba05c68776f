/*
 * One code-history row linking a user to a scanned code, with its history kind, code type, an
 * extra numeric id and a scan date. Unlike BookHistory, it also carries infoid and personid.
 */
package com.aldeto.supai.model;

public class CodeHistory {
	private int codehistoryid;		//条码历史编号
    private int codehistorytype; 	//条码用户操作历史类型 0为游览，1为收藏，2为书签   
    private String codeinfo;		//条码信息（电子条码与中图法分类号）
    private int codetype;			//条码类别
    /**
     * No link between infoid and codeinfo is enforced here. Both are set independently, and either
     * can be left at its default.
     */
    private int infoid;				//自定义编号(若为电子条码，此值无效)
    private int personid;			//用户序号
    /**
     * The date is kept as text, with no format imposed.
     */
    private String scandate;       //浏览日期
	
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
	public int getInfoid() {
		return infoid;
	}
	public int getPersonid() {
		return personid;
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
	public void setInfoid(int infoid) {
		this.infoid = infoid;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	public void setScandate(String scandate) {
		this.scandate = scandate;
	}
}
