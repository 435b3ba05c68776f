/*
 * Pairs two strings, expresscode and expressname, in a mutable holder; both stay null until their
 * private fields are set through the setters.
 */
package com.aldeto.supai.model;

public class QueryExpressInfo {
	private String expresscode;
	private String expressname;
	public String getExpresscode() {
		return expresscode;
	}
	public String getExpressname() {
		return expressname;
	}
	public void setExpresscode(String expresscode) {
		this.expresscode = expresscode;
	}
	public void setExpressname(String expressname) {
		this.expressname = expressname;
	}
}
