/*
 * Extends ResultInfo with an array of CommentInfo, stored and handed back as the same reference.
 */
package com.aldeto.supai.model;

public class TrainResultInfo extends ResultInfo {

	private CommentInfo[] commentinfo;

	public CommentInfo[] getCommentinfo() {
		return commentinfo;
	}

	public void setCommentinfo(CommentInfo[] commentInfo) {
		this.commentinfo = commentInfo;
	}

}
