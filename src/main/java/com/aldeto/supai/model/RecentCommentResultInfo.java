/*
 * Extends ResultInfo with a ChatRoom and an array of ChatCommentInfo; the array accessors use the
 * name RecentCommentInfo while the field is all lower case.
 */
package com.aldeto.supai.model;

public class RecentCommentResultInfo extends ResultInfo{
	private ChatRoom chatroom;
	private ChatCommentInfo[] recentcommentinfo;

	public ChatRoom getChatroom() {
		return chatroom;
	}

	public ChatCommentInfo[] getRecentCommentInfo() {
		return recentcommentinfo;
	}

	public void setChatroom(ChatRoom chatroom) {
		this.chatroom = chatroom;
	}

	public void setRecentCommentInfo(ChatCommentInfo[] recentCommentInfo) {
		this.recentcommentinfo = recentCommentInfo;
	}
	
}
