/*
 * Holds one express record: two name Strings, a mail number, an int status and an array of
 * ExpressDetail entries, all set and read through plain accessors.
 */
package com.aldeto.supai.model;

public class ExpressInfo {

	private String expspellname;
	private String exptextname;
	private String mailno;
	/**
	 * status is a bare int with no range check and reads 0 until set.
	 */
	private int status;
	/**
	 * Stored by reference and null until setMessagedetail runs, so callers must check for null
	 * before iterating.
	 */
	private ExpressDetail[] messagedetail;
	
	public String getExpspellname() {
		return expspellname;
	}
	public String getExptextname() {
		return exptextname;
	}
	public String getMailno() {
		return mailno;
	}
	public ExpressDetail[] getMessagedetail() {
		return messagedetail;
	}
	public int getStatus() {
		return status;
	}
	public void setExpspellname(String expspellname) {
		this.expspellname = expspellname;
	}
	public void setExptextname(String exptextname) {
		this.exptextname = exptextname;
	}
	public void setMailno(String mailno) {
		this.mailno = mailno;
	}
	public void setMessagedetail(ExpressDetail[] messagedetail) {
		this.messagedetail = messagedetail;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
