/*
 * Callback interface taking a CommentInfo array and an untyped remark.
 */
package com.aldeto.supai.model;

public interface ICommentListener {

	public abstract void onSendCommentSuccess(CommentInfo[] commentinfoList,
			Object remark);

}
