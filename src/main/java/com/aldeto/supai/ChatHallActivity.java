/*
 * Opens the chat hall. It reads the logged-in person id from preferences; when the device is
 * online it starts ChatRoomListTask with a query for this hall and person, and when offline it
 * shows a toast and closes. Room taps go to ChatHallItemClickListener, which works on this
 * activity's shared fields, and buildChatLogin builds the login request for a chosen room from
 * hallId and personId.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.ChatLogin;
import com.aldeto.supai.model.ChatLoginResultInfo;
import com.aldeto.supai.model.ChatRoom;
import com.aldeto.supai.model.ChatRoomResultInfo;
import com.aldeto.supai.model.ObtainChatRoomInfo;
import com.aldeto.supai.utils.CommonUtils;

/***
 * 聊天大厅的View
 * 
 */
public class ChatHallActivity extends BaseActivity {

	/***
	 * 聊天室列表
	 */
	ListView roomListView;
	/***
	 * 聊天室列表适配器
	 */
	BaseAdapter roomAdapter;

	/***
	 * 聊天室标题
	 */
	private TextView titleView;

	/***
	 * 聊天室名称
	 */
	String roomName;

	/***
	 * 聊天大厅名称
	 */
	String hallName;
	/***
	 * 聊天室数量
	 */
	int roomCount;
	/***
	 * 聊天大厅查询实体类
	 */
	private ObtainChatRoomInfo roomQuery;
	/***
	 * 聊天室列表实体类
	 */
	ChatRoomResultInfo roomResult;
	/***
	 * 聊天室数组
	 */
	ChatRoom[] rooms;
	/***
	 * 登入实体类
	 */
	ChatLogin loginRequest;
	/***
	 * 登入结果实体类
	 */
	ChatLoginResultInfo loginResult;
	int clickedPosition;
	/***
	 * 偏好设置
	 */
	private SharedPreferences prefs;
	/***
	 * 对话框
	 */
	ProgressDialog progressDialog;
	/***
	 * 聊天大厅ID
	 */
	int hallId = 1;
	/***
	 * 用户注册ID
	 */
	int personId;
	/***
	 * 聊天室列表索引
	 */
	int roomIndex;

	/**
	 * 根据聊天室ID创建登入实体类
	 */
	ChatLogin buildChatLogin(int roomId) {
		// Each call replaces loginRequest, so it holds the last room asked for; for example, room
		// 5 with hallId 1 and personId 42 gives hallid 1, personid 42, roomid 5.
		loginRequest = new ChatLogin();
		loginRequest.setHallid(hallId);
		loginRequest.setPersonid(personId);
		loginRequest.setRoomid(roomId);
		return loginRequest;
	}

	/**
	 * 加载聊天大厅
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_room_app);
		prefs = getSharedPreferences(getResources().getString(R.string.app_trust), MODE_PRIVATE);
		// A person who never logged in gets id 0.
		personId = prefs.getInt("hasloginedPersonId", 0);
		titleView = (TextView) findViewById(R.id.title);
		roomListView = (ListView) findViewById(R.id.list_view);
		// hallId starts at 1 and nothing changes it before this check, so the hall title is set
		// here.
		if (hallId == 1) {
			titleView.setText("聊天室 - 大厅");
		}
		boolean isNet = CommonUtils.isConnectedNet(this);
		if (isNet) {
			ChatRoomListTask task = new ChatRoomListTask(this);
			roomQuery = new ObtainChatRoomInfo();
			roomQuery.setHallid(hallId);
			roomQuery.setPersonid(personId);
			// The query object stays in roomQuery and is also passed to the task.
			task.execute(roomQuery);
		} else {
			Toast.makeText(this, "未连接网络", Toast.LENGTH_SHORT).show();
			finish();
		}
		roomListView.setOnItemClickListener(new ChatHallItemClickListener(this));
	}
}
