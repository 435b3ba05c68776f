/*
 * Callbacks that receive the page number when the current or last page changes.
 */
package com.aldeto.supai.base;

/**
 * 页面切换的一些事件
 * 
 */
public interface IPageChangeListener {

	public void OnPageChangeListener(int page);

	public void OnLastPageChangeListener(int page);

}
