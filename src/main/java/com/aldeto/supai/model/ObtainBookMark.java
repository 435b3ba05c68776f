/*
 * Holds four bookmark values as plain properties: an int book id, a String book code, an int
 * person id and an int current page. The ints read 0 and bookcode reads null until set, and
 * nothing checks that bookid and bookcode agree.
 */
package com.aldeto.supai.model;

public class ObtainBookMark {
	private int bookid;
	private String bookcode;
	private int personid;
	private int currentpage;

	public String getBookcode() {
		return bookcode;
	}
	public int getBookid() {
		return bookid;
	}
	public int getCurrentpage() {
		return currentpage;
	}
	public int getPersonid() {
		return personid;
	}
	
	public void setBookcode(String bookcode) {
		this.bookcode = bookcode;
	}
	public void setBookid(int bookid) {
		this.bookid = bookid;
	}
	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}

}
