/*
 * Builds the three server addresses from one root and wires the login button and the two links.
 * LoginClickListener, OpenFirstLinkListener and OpenSecondLinkListener receive this activity,
 * which keeps the inputs and addresses in package-visible fields.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;

/**
 * 通讯录账号登录界面: 输入用户名和密码登录, 成功后进入通讯录管家
 */
public class LoginActivity extends BaseActivity {

	Button loginButton;
	EditText usernameEdit;
	EditText userpwdEdit;
	/** 忘记密码页面 */
	String firstLinkUrl;
	/** 注册页面 */
	String secondLinkUrl;
	/** 通讯录服务地址 */
	String serverUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_login);
		String rootUrl = getString(R.string.root_url);
		// Page names are appended with no separator, so root_url must already end where a file
		// name can follow, as in root/Handler.aspx.
		serverUrl = rootUrl + "Handler.aspx";
		firstLinkUrl = rootUrl + "GetPassword.aspx";
		secondLinkUrl = rootUrl + "Register.aspx";
		usernameEdit = (EditText) findViewById(R.id.login_username_et);
		userpwdEdit = (EditText) findViewById(R.id.login_userpwd_et);
		loginButton = (Button) findViewById(R.id.login_bt);
		loginButton.setOnClickListener(new LoginClickListener(this));
		((TextView) findViewById(R.id.login_wangji)).setOnClickListener(new OpenFirstLinkListener(this));
		((Button) findViewById(R.id.zhuce_bt)).setOnClickListener(new OpenSecondLinkListener(this));
	}
}
