/*
 * Holds one entry of an express record as two Strings, a time and a message, with plain accessors;
 * ExpressInfo keeps an array of these.
 */
package com.aldeto.supai.model;

public class ExpressDetail {
	
	private String exptime;
	private String expmessage;
	
	public String getExpmessage() {
		return expmessage;
	}
	public String getExptime() {
		return exptime;
	}
	public void setExpmessage(String expmessage) {
		this.expmessage = expmessage;
	}
	public void setExptime(String exptime) {
		this.exptime = exptime;
	}

}
