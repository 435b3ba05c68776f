/*
 * Sets up the user centre screen by binding the three text views, wiring the nickname and chat
 * room buttons, and then starting UserCenterTask. The task and listeners receive this activity, so
 * the views, userInfo and serverUrl are kept in package-visible fields.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.UserInfo;

/**
 * 用户中心: 显示昵称、所在地和身份, 可以修改昵称, 可以进入聊天室
 */
public class HomePageActivity extends BaseActivity {

	TextView nicknameText;
	TextView addressText;
	TextView identityText;
	/** 服务器返回的用户信息 */
	UserInfo userInfo;
	String serverUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_homepage);
		serverUrl = getString(R.string.upload_url);
		nicknameText = (TextView) findViewById(R.id.nickname_tv);
		addressText = (TextView) findViewById(R.id.address_tv);
		identityText = (TextView) findViewById(R.id.identity_tv);
		((Button) findViewById(R.id.edit_nickname_bt)).setOnClickListener(new NicknameEditClickListener(this));
		((Button) findViewById(R.id.chat_room_bt)).setOnClickListener(new ChatHallClickListener(this));
		// Started last, once serverUrl and the views are in place.
		new UserCenterTask(this).execute((Object[]) null);
	}
}
