/*
 * Full book record with two ints (id and page count) and fourteen Strings: title, category,
 * author, publisher, both ISBN forms, date, binding, price, two descriptions, classification code
 * and two image references. Each member is a plain getter or setter with no validation or derived
 * values.
 */
package com.aldeto.supai.model;

/**
 * 图书信息
 * @ClassName BookInfo
 */
public class BookInfo {
	private int bookid;					//图书序号
	private String bookname;			//名称（包括图书名语译名）
	private String booktype;			//图书类别
	private String bookauthor;			//作者
	private String bookpublisher;		//出版社
	/**
	 * The ISBN-10 and ISBN-13 values are stored separately. Nothing here checks their length or
	 * that they match each other.
	 */
	private String bookisbn10;			//ISBN-10编码（旧国际标书书号）
	private String bookisbn13;			//ISBN-13编码（新国际标书书号）
	/**
	 * Stored as text, so no date parsing happens in this class.
	 */
	private String bookpubdate;			//出版日期
	private String bookbinding;			//装订类型
	/**
	 * Defaults to 0 before the setter runs, so a real zero can't be told apart from an unset
	 * count.
	 */
	private int bookpages;				//页码数
	/**
	 * The price is a String, so any currency sign or formatting is kept as given and no arithmetic
	 * is done on it.
	 */
	private String bookprice;			//标签价
	private String bookintroduce;		//简介
	private String authorintroduce;		//编辑推荐
	private String bookcode;			//中图法类别
	/**
	 * bookimage and bookimageurl are independent strings, and neither is derived from the other
	 * here.
	 */
	private String bookimage;			//图书缩略图
	private String bookimageurl;		//图书地址

	public String getAuthorintroduce() {
		return authorintroduce;
	}
	public String getBookauthor() {
		return bookauthor;
	}
	public String getBookbinding() {
		return bookbinding;
	}
	public String getBookcode() {
		return bookcode;
	}
	public int getBookid() {
		return bookid;
	}
	public String getBookimage() {
		return bookimage;
	}
	public String getBookimageurl() {
		return bookimageurl;
	}
	public String getBookintroduce() {
		return bookintroduce;
	}
	public String getBookisbn10() {
		return bookisbn10;
	}
	public String getBookisbn13() {
		return bookisbn13;
	}
	public String getBookname() {
		return bookname;
	}
	public int getBookpages() {
		return bookpages;
	}
	public String getBookprice() {
		return bookprice;
	}
	public String getBookpubdate() {
		return bookpubdate;
	}
	public String getBookpublisher() {
		return bookpublisher;
	}
	public String getBooktype() {
		return booktype;
	}
	public void setAuthorintroduce(String authorintroduce) {
		this.authorintroduce = authorintroduce;
	}
	public void setBookauthor(String bookauthor) {
		this.bookauthor = bookauthor;
	}
	public void setBookbinding(String bookbinding) {
		this.bookbinding = bookbinding;
	}
	public void setBookcode(String bookcode) {
		this.bookcode = bookcode;
	}
	public void setBookid(int bookid) {
		this.bookid = bookid;
	}
	public void setBookimage(String bookimage) {
		this.bookimage = bookimage;
	}
	public void setBookimageurl(String bookimageurl) {
		this.bookimageurl = bookimageurl;
	}
	public void setBookintroduce(String bookintroduce) {
		this.bookintroduce = bookintroduce;
	}
	public void setBookisbn10(String bookisbn10) {
		this.bookisbn10 = bookisbn10;
	}
	public void setBookisbn13(String bookisbn13) {
		this.bookisbn13 = bookisbn13;
	}
	public void setBookname(String bookname) {
		this.bookname = bookname;
	}
	public void setBookpages(int bookpages) {
		this.bookpages = bookpages;
	}
	public void setBookprice(String bookprice) {
		this.bookprice = bookprice;
	}
	public void setBookpubdate(String bookpubdate) {
		this.bookpubdate = bookpubdate;
	}
	public void setBookpublisher(String bookpublisher) {
		this.bookpublisher = bookpublisher;
	}
	public void setBooktype(String booktype) {
		this.booktype = booktype;
	}
}
