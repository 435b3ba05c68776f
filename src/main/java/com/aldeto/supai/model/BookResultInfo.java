/*
 * Response for a book code request. It extends ResultInfo with the book record, preview entries, a
 * bookmark, comments, rating info and scan history. The array fields are stored by reference, not
 * copied.
 */
package com.aldeto.supai.model;

/**
 * 图书条码信息返回结构
 * @ClassName BookResultInfo
 */
public class BookResultInfo extends ResultInfo {
	private BookInfo bookinfo;                      //图书信息
	private BookInfoPreview[] bookinfopreview;      //收藏与游览记录内容
	private BookMark bookmark;                      //书签信息
	private CommentInfo[] commentinfo;              //图书评论列表（获取一页的数据）
	private RatingInfo ratinginfo;                  //图书收藏信息
	private ScannerHistory[] scannerhistory;       //与浏览记录有关，包括最近的历史记录和条码收藏信息
	
	/**
	 * getBookInfo and getBookinfo read the same field, so either name returns the identical
	 * object.
	 */
	public BookInfo getBookInfo()
	{
		return bookinfo;
	}
	public BookInfo getBookinfo() {
		return bookinfo;
	}
	public BookInfoPreview[] getBookinfopreview() {
		return bookinfopreview;
	}
	public BookMark getBookmark() {
		return bookmark;
	}
	public CommentInfo[] getCommentinfo() {
		return commentinfo;
	}
	public RatingInfo getRatinginfo() {
		return ratinginfo;
	}
	public ScannerHistory[] getScannerhistory() {
		return scannerhistory;
	}
	/**
	 * setBookInfo and setBookinfo both write bookinfo, so whichever is called last wins.
	 */
	public void setBookInfo(BookInfo mBookInfo)
	{
		this.bookinfo = mBookInfo;
	}
	public void setBookinfo(BookInfo bookinfo) {
		this.bookinfo = bookinfo;
	}
	public void setBookinfopreview(BookInfoPreview[] bookinfopreview) {
		this.bookinfopreview = bookinfopreview;
	}
	public void setBookmark(BookMark bookmark) {
		this.bookmark = bookmark;
	}
	public void setCommentinfo(CommentInfo[] commentinfo) {
		this.commentinfo = commentinfo;
	}
	public void setRatinginfo(RatingInfo ratinginfo) {
		this.ratinginfo = ratinginfo;
	}
	public void setScannerhistory(ScannerHistory[] scannerhistory) {
		this.scannerhistory = scannerhistory;
	}

}
