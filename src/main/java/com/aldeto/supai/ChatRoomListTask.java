/*
 * Fetches the chat room list from the server named by the chat_hall_url resource and installs it
 * in the activity's list view. The request wraps the query object, serialised to JSON, in a
 * Message with the CHATROOMLIST code. The reply is a JSON Message whose content is itself JSON of
 * a ChatRoomResultInfo.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.ChatRoomResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ObtainChatRoomInfo;
import com.aldeto.supai.utils.CommonUtils;

final class ChatRoomListTask extends BaseAsyncTask {
	final ChatHallActivity activity;
	
	ChatRoomListTask(ChatHallActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object params[]) {
		ObtainChatRoomInfo roomQuery = (ObtainChatRoomInfo)params[0];
		Message msg = new Message(RequestCode.CHATROOMLIST.getValue(), true , CommonUtils.toJSON(roomQuery));
		
		String url = activity.getResources().getString(R.string.chat_hall_url);
		return CommonUtils.postCommit(url, msg);
		
	}

	protected final void onPostExecute(Object result) {
		String reply = (String)result;
		// A null or empty reply means the post produced nothing, and the 连接服务器失败 toast is shown.
		if(reply != null && !reply.equals(""))
		{
			Message messageInfo = CommonUtils.fromJSON(reply, Message.class);
			String content = CommonUtils.getMessageContent(messageInfo);
			if(content !=null && !content.equals(""))
			{
				activity.roomResult = CommonUtils.fromJSON(content, ChatRoomResultInfo.class);
				// Only result 910 can fill the list, and a null or empty chatroom array leaves the
				// previous adapter in place; any other code shows the server's resultInfo.
				if(activity.roomResult.getResult() == 910)
				{
					if(activity.roomResult.getChatroom() != null && activity.roomResult.getChatroom().length != 0)
					{
						activity.rooms = activity.roomResult.getChatroom();
						activity.roomAdapter = new ChatRoomAdapter(this);
						activity.roomListView.setAdapter(activity.roomAdapter);
					}
				}else
				{
					Toast.makeText(activity,activity.roomResult.getResultInfo(), Toast.LENGTH_SHORT).show();
				}
			}else{
				CommonUtils.outErrorLog("ChatHallActivity", "roomResult res ==null");
			}
		}else {
			Toast.makeText(activity,"连接服务器失败",Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

}
