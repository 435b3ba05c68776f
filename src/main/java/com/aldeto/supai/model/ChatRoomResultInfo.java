/*
 * Adds an array of ChatRoom entries to ResultInfo. The array is null until setChatroom runs.
 */
package com.aldeto.supai.model;

/**
 * 返回请求结果信息
 * @ClassName ChatRoomResultInfo
 */
public class ChatRoomResultInfo extends ResultInfo {
	private ChatRoom[] chatroom;
	
	public ChatRoom[] getChatroom() {
		return chatroom;
	}

	public void setChatroom(ChatRoom[] chatroom) {
		this.chatroom = chatroom;
	}	
}
