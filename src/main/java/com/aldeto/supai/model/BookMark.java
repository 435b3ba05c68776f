/*
 * Records a reading position as a book id and a current page. Both are ints that stay 0 until set,
 * with no bounds checked.
 */
package com.aldeto.supai.model;

/**
 * 图书书签对象(与收藏浏览记录一起用)
 * @ClassName BookMark
 */
public class BookMark {
	private int bookid;			//默认为0，0为浏览历史处创造用户地默认书签
	private int currentpage;	//图书浏览所在页码
	
	public int getBookid() {
		return bookid;
	}
	public int getCurrentpage() {
		return currentpage;
	}
	public void setBookid(int bookid) {
		this.bookid = bookid;
	}
	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
}
