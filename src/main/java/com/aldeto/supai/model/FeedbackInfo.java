/*
 * Holds one feedback record as mutable fields: device identifiers, a date string, a long id, an
 * int type, the content text, a site and a contact. Each field has a plain getter and setter with
 * no validation.
 */
package com.aldeto.supai.model;

public class FeedbackInfo {

	private String feedbackimei;
	private String feedbackimsi;
	/**
	 * The date is kept as a String; no parsing or format check happens here, so any format the
	 * caller supplies is stored as is.
	 */
	private String feedbackdate;
	/**
	 * feedbackid and feedbacktype are primitives and read 0 until set, while each String field
	 * reads null.
	 */
	private long feedbackid;
	private int feedbacktype;
	private String feedbackcontent;
	private String feedbacksite;
	private String feedbackcontact;

	public String getFeedbackcontact() {
		return feedbackcontact;
	}

	public String getFeedbackcontent() {
		return feedbackcontent;
	}

	public String getFeedbackdate() {
		return feedbackdate;
	}

	public long getFeedbackid() {
		return feedbackid;
	}

	public String getFeedbackimei() {
		return feedbackimei;
	}

	public String getFeedbackimsi() {
		return feedbackimsi;
	}

	public String getFeedbacksite() {
		return feedbacksite;
	}

	public int getFeedbacktype() {
		return feedbacktype;
	}
	
	public void setFeedbackcontact(String feedbackcontact) {
		this.feedbackcontact = feedbackcontact;
	}

	public void setFeedbackcontent(String feedbackcontent) {
		this.feedbackcontent = feedbackcontent;
	}

	public void setFeedbackdate(String feedbackdate) {
		this.feedbackdate = feedbackdate;
	}

	public void setFeedbackid(long feedbackid) {
		this.feedbackid = feedbackid;
	}

	public void setFeedbackimei(String feedbackimei) {
		this.feedbackimei = feedbackimei;
	}

	public void setFeedbackimsi(String feedbackimsi) {
		this.feedbackimsi = feedbackimsi;
	}

	public void setFeedbacksite(String feedbacksite) {
		this.feedbacksite = feedbacksite;
	}

	public void setFeedbacktype(int feedbacktype) {
		this.feedbacktype = feedbacktype;
	}

}
