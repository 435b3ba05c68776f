/*
 * Adapts the activity's rooms array for the room list, showing each room's name, member count and
 * info in a room_item row. Every call reads task.activity.rooms anew, so the count follows
 * whatever array that field holds.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChatRoomAdapter extends BaseAdapter {
	final ChatRoomListTask task;
	
	ChatRoomAdapter(ChatRoomListTask task) {
		this.task = task;
	}

	public final int getCount() {
		return task.activity.rooms.length;
	}

	public final Object getItem(int i) {
		return task.activity.rooms[i];
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Inflates a new row on every call; the recycled view argument is not reused.
	 */
	public final View getView( int i, View view, ViewGroup viewgroup) {
		LinearLayout row = (LinearLayout)task.activity.getLayoutInflater().inflate(R.layout.room_item, null);
		TextView nameView = (TextView)row.findViewById(R.id.room_name);
		TextView memberView = (TextView)row.findViewById(R.id.room_member);
		TextView infoView = (TextView)row.findViewById(R.id.room_info);
		nameView.setText(task.activity.rooms[i].getRoomname());
		memberView.setText(String.valueOf(task.activity.rooms[i].getRoomPersonCount()));
		infoView.setText(task.activity.rooms[i].getRoomInfo());
		return row;
	}

}
