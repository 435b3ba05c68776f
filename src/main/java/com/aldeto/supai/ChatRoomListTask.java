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
	
	ChatRoomListTask(ChatHallActivity chathallactivity) {
		activity = chathallactivity;
	}

	protected final Object doInBackground(Object aobj[]) {
		ObtainChatRoomInfo obtainchatroominfo = (ObtainChatRoomInfo)aobj[0];
		Message msg = new Message(RequestCode.CHATROOMLIST.getValue(), true , CommonUtils.toJSON(obtainchatroominfo));
		
		String s = activity.getResources().getString(R.string.chat_hall_url);
		String reString = CommonUtils.postCommit(s, (Message)msg);
		return reString;
		
	}

	protected final void onPostExecute(Object obj) {
		String obj1 = (String)obj;
		if(obj1 != null && !obj1.equals(""))
		{
			Message messageInfo =(Message) CommonUtils.fromJSON(obj1, Message.class);
			String s = CommonUtils.getMessageContent(messageInfo);
			if(s !=null && !s.equals(""))
			{
				activity.roomResult = (ChatRoomResultInfo)CommonUtils.fromJSON(s, ChatRoomResultInfo.class);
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
		super.onPostExecute(obj);
	}

}
