/*
 * Extends ContentData with an array of CommentInfo entries. The array is stored by reference and
 * is null until set.
 */
package com.aldeto.supai.model;

/**
 * 服务器返回的图书评论信息类
 * @ClassName CommentContentData
 */
public class CommentContentData extends ContentData {
	private CommentInfo[] commentInfos;

	public CommentInfo[] getCommentInfos() {
		return commentInfos;
	}
	public void setCommentInfos(CommentInfo[] commentInfos) {
		this.commentInfos = commentInfos;
	}
}
