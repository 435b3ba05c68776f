/*
 * Extends ResultInfo with an array of CommentInfo entries. The array is stored by reference and is
 * null until set.
 */
package com.aldeto.supai.model;

/**
 * 返回评论列表结构
 * @ClassName CommentResultInfo
 */
public class CommentResultInfo extends ResultInfo {
	private CommentInfo[] commentinfo;		//图书评论信息(请求一页数据)

	public CommentInfo[] getCommentinfo() {
		return commentinfo;
	}

	public void setCommentinfo(CommentInfo[] commentinfo) {
		this.commentinfo = commentinfo;
	}
}
