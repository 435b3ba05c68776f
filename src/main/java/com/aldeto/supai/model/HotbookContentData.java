/*
 * Extends ContentData with one array of BookInfoPreview, stored and returned by reference and null
 * until set.
 */
package com.aldeto.supai.model;

public class HotbookContentData extends ContentData {
	
	private BookInfoPreview[] bookInfoPreview;

	public BookInfoPreview[] getBookInfoPreview() {
		return bookInfoPreview;
	}

	public void setBookInfoPreview(BookInfoPreview[] bookInfoPreview) {
		this.bookInfoPreview = bookInfoPreview;
	}

}
