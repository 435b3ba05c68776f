package com.aldeto.supai.control;

import com.aldeto.supai.model.BookInfoPreview;

/**
 * 热门图书点击回调
 */
public interface HotBookListener {

	public abstract void onShowHotBook(BookInfoPreview bookInfoPreview, Object data);

}
