/*
 * Extends ResultInfo with an array of chat messages and the ChatRoom details, returned together.
 * Both fields stay null until set.
 */
package com.aldeto.supai.model;

/**
 * 用户登录到某个聊天室后，所返回的历史聊天记录，
 * 内容包括，系统通知内容，话题，提问功能。
 */
public class ChatLoginResultInfo extends ResultInfo  {
	/**
	 * Stored by reference, and no order is imposed on the messages here.
	 */
	private ChatCommentInfo[] chatcommentinfo;  //聊天内容数组
	private ChatRoom chatroom;                  //聊天室信息(与其他注册到聊天室的用户通信)
	
	public ChatCommentInfo[] getChatcommentinfo() {
		return chatcommentinfo;
	}
	public ChatRoom getChatroom() {
		return chatroom;
	}
	public void setChatcommentinfo(ChatCommentInfo[] chatcommentinfo) {
		this.chatcommentinfo = chatcommentinfo;
	}
	public void setChatroom(ChatRoom chatroom) {
		this.chatroom = chatroom;
	}
}
