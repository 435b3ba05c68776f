/*
 * Bundles everything tied to one scanned book code: the code string and its type, the requesting
 * user, a comment type and page number for the comment query, and optional BookInfo and RatingInfo
 * objects. Every member is a plain accessor with no validation.
 */
package com.aldeto.supai.model;

/**
 * 图书条码对象
 * @ClassName BookCodeContent
 */
public class BookCodeContent {
	private BookInfo bookinfo;          //图书信息
    /**
     * The code is a String rather than a number, so leading zeros in a barcode are kept.
     */
    private String code;                //条码编号
    private int codetype;               //条码类型
    private int commentype;             //评论类型
    /**
     * Defaults to 0, and this class does not decide whether pages count from 0 or 1.
     */
    private int currentPage;            //查询页数
    private int personid;               //请求用户序号
    private RatingInfo ratinginfo;      //收藏信息
    
    public BookInfo getBookinfo() {
		return bookinfo;
	}
	public String getCode() {
		return code;
	}
	public int getCodetype() {
		return codetype;
	}
	public int getCommentype() {
		return commentype;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public int getPersonid() {
		return personid;
	}
	public RatingInfo getRatinginfo() {
		return ratinginfo;
	}
	public void setBookinfo(BookInfo bookinfo) {
		this.bookinfo = bookinfo;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
	public void setCommentype(int commentype) {
		this.commentype = commentype;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	public void setRatinginfo(RatingInfo ratinginfo) {
		this.ratinginfo = ratinginfo;
	}
}
