/*
 * Groups a code string with int fields for code type, comment type, current page and person id,
 * plus one nested TrainInfo. Each field is set and read on its own, so traininfo stays null unless
 * a caller sets it.
 */
package com.aldeto.supai.model;

public class TrainCodeContent {
	private String code;
	private int codetype;
    private int commenttype;
    /**
     * Starts at 0; nothing here bounds or advances it.
     */
    private int currentpage;
    private int personid;
    private TrainInfo traininfo;
	public String getCode() {
		return code;
	}
	public int getCodetype() {
		return codetype;
	}
	public int getCommenttype() {
		return commenttype;
	}
	public int getCurrentpage() {
		return currentpage;
	}
	public int getPersonid() {
		return personid;
	}
	public TrainInfo getTraininfo() {
		return traininfo;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
	public void setCommenttype(int commenttype) {
		this.commenttype = commenttype;
	}
	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	public void setTraininfo(TrainInfo traininfo) {
		this.traininfo = traininfo;
	}
}
