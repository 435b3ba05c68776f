/*
 * Background chat-room login. doInBackground wraps the serialised ChatLogin in a Message with the
 * CHATROOMLOGIN request code and posts it to the upload URL. On the UI thread, onPostExecute
 * unwraps the reply, parses a ChatLoginResultInfo and, when the code is 810, opens
 * ChatRoomActivity with the room data in a bundle. Any other code shows the server's text, and an
 * empty reply shows a failure toast.
 */
package com.aldeto.supai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aldeto.supai.ChatRoomActivity;
import com.aldeto.supai.R;
import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.ChatLogin;
import com.aldeto.supai.model.ChatLoginResultInfo;
import com.aldeto.supai.model.ChatRoom;
import com.aldeto.supai.model.Message;

/**
 * 扫码进入聊天室: 登录二维码中room参数指定的聊天室, 成功后打开聊天室界面
 */
public class ChatLoginTask extends BaseAsyncTask {

	private Context context;
	private ChatLogin chatLogin;

	public ChatLoginTask(Activity context, ChatLogin chatLogin) {
		this.context = context;
		this.chatLogin = chatLogin;
	}

	@Override
	protected void onPostExecute(Object res) {
		if (res != null && !res.equals("")) {
			Message msg = CommonUtils.fromJSON((String) res, Message.class);
			String loginChatResult = CommonUtils.getMessageContent(msg);
			// When the message content is empty, nothing is shown at all, because neither branch
			// below runs.
			if (loginChatResult != null && !loginChatResult.equals("")) {
				ChatLoginResultInfo chatLoginResultInfo =
						CommonUtils.fromJSON(loginChatResult, ChatLoginResultInfo.class);

				// The server's text is shown in both branches; only 810 goes on to open the room.
				if (chatLoginResultInfo.getResult() == 810) {//登陆成功
					Toast.makeText(context,
							chatLoginResultInfo.getResultInfo(), Toast.LENGTH_SHORT).show();

					//跳转到聊天室
					Intent intent = new Intent(context, ChatRoomActivity.class);

					//bundle 包括聊天室后台返回的数据
					ChatRoom chatroom = chatLoginResultInfo.getChatroom();
					Bundle bundle = new Bundle();
					bundle.putString("roomName", chatroom.getRoomname());
					bundle.putInt("roomPersonNum", chatLoginResultInfo.getChatroom().getRoomPersonCount());
					bundle.putString("roomInfo", chatroom.getRoomInfo());
					// The room and hall ids come from the request, not the reply, so the chat
					// screen gets the ids that were scanned.
					bundle.putInt("roomId", chatLogin.getRoomid());
					bundle.putInt("hallId", chatLogin.getHallid());
					// Passes the whole reply JSON as well as the fields copied above.
					bundle.putString("loginChatResult", loginChatResult);
					intent.putExtra("chatRoomInfo", bundle);
					context.startActivity(intent);
				} else {
					Toast.makeText(context,
							chatLoginResultInfo.getResultInfo(), Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(context, "聊天室登录失败", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(res);
	}

	@Override
	protected Object doInBackground(Object... params) {
		Message message = new Message(CommonUtils.getTempValue(RequestCode.CHATROOMLOGIN), true, CommonUtils.toJSON(chatLogin));
		return CommonUtils.postCommit(context.getString(R.string.upload_url), message);
	}
}
