/*
 * A five-String subset of the BookInfo fields (code, title, publisher, author, date). It has no
 * numeric id, images or descriptions, and every field is null until set.
 */
package com.aldeto.supai.model;

/**
 * 图书信息预览(与收藏浏览记录一起用)
 * @ClassName BookInfoPreview
 */
public class BookInfoPreview {
	private String bookcode;		//条码序号
	private String bookname;		//图书名
	private String bookpublisher;	//出版社
	private String bookauthor;		//作者
	/**
	 * The date is kept as text, with no format enforced.
	 */
	private String bookpubdate;		//发布日期
	
	public String getBookauthor() {
		return bookauthor;
	}
	public String getBookcode() {
		return bookcode;
	}
	public String getBookname() {
		return bookname;
	}
	public String getBookpubdate() {
		return bookpubdate;
	}
	public String getBookpublisher() {
		return bookpublisher;
	}
	public void setBookauthor(String bookauthor) {
		this.bookauthor = bookauthor;
	}
	public void setBookcode(String bookcode) {
		this.bookcode = bookcode;
	}
	public void setBookname(String bookname) {
		this.bookname = bookname;
	}
	public void setBookpubdate(String bookpubdate) {
		this.bookpubdate = bookpubdate;
	}
	public void setBookpublisher(String bookpublisher) {
		this.bookpublisher = bookpublisher;
	}
}
