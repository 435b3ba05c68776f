package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChatRoomAdapter extends BaseAdapter {
	final ChatRoomListTask task;
	
	ChatRoomAdapter(ChatRoomListTask chatroomlisttask) {
		task = chatroomlisttask;
	}

	public final int getCount() {
		return task.activity.rooms.length;
	}

	public final Object getItem(int i) {
		return task.activity.rooms[i];
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView( int i, View view, ViewGroup viewgroup) {
		LinearLayout linearlayout = (LinearLayout)task.activity.getLayoutInflater().inflate(R.layout.room_item, null);
		TextView textview = (TextView)linearlayout.findViewById(R.id.room_name);
		TextView textview1 = (TextView)linearlayout.findViewById(R.id.room_member);
		TextView textview2 = (TextView)linearlayout.findViewById(R.id.room_info);
		textview.setText(task.activity.rooms[i].getRoomname());
		textview1.setText(String.valueOf(task.activity.rooms[i].getRoomPersonCount()));
		textview2.setText(task.activity.rooms[i].getRoomInfo());
		return linearlayout;
	}

}
