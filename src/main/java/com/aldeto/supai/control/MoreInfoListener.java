package com.aldeto.supai.control;

/**
 * “更多”点击监听：评论面板与他人扫描记录的“更多”链接回调
 */
public interface MoreInfoListener {

	public abstract void onShowMoreInfo(Object info);

}
