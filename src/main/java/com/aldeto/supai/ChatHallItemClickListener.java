/*
 * When a room in the list is tapped, copies that room's count, name, id and info into the
 * activity. It then starts ChatLoginTask with the login payload built from the room id and shows a
 * blocking progress dialog.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

final class ChatHallItemClickListener implements AdapterView.OnItemClickListener {
	final ChatHallActivity activity;
	
	ChatHallItemClickListener(ChatHallActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,long l) {
		activity.clickedPosition = i;
		activity.roomCount = activity.rooms[i].getRoomPersonCount();
		activity.roomName = activity.rooms[i].getRoomname();
		activity.roomIndex = activity.rooms[i].getRoomid();
		activity.hallName = activity.rooms[i].getRoomInfo();
		Object loginroominfo = activity.buildChatLogin(activity.roomIndex);
		new ChatLoginTask(activity).execute(new Object[] {
				loginroominfo
		});
		// The dialog is indeterminate and not cancelable, so the user cannot dismiss it.
		activity.progressDialog = ProgressDialog.show(activity, "登录聊天室", "正在登录,请稍后...", true, false);
	}
}
