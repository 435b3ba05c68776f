/*
 * Shows the app name and version and makes the hotline and fax views tappable. Each view gets its
 * own listener, and both listeners are built with this activity when it is constructed.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 关于页面，显示版本信息与联系方式
 * 
 */
public class AboutActivity extends BaseActivity {
	/***
	 * 显示热线的view
	 */
	TextView hotlineView;
	/***
	 * 显示传真的view
	 */
	TextView faxView;
	/***
	 * 显示各资源链接的view
	 */
	TextView autolinkView;

	/***
	 * 电话点击的事件
	 */
	public final View.OnClickListener dialHotlineCallback = new DialPhoneListener(this);
	/***
	 * 传真的点击事件
	 */
	public final View.OnClickListener faxCallback = new DialClickListener(this);

	/**
	 * 初始化界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) { // request features must be called before set content
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		hotlineView = (TextView) findViewById(R.id.hotlineView);
		faxView = (TextView) findViewById(R.id.faxView);

		TextView versionView = (TextView) findViewById(R.id.versionView);

		// The version line joins app_name, the version name from CommonUtils and app_a with no
		// separators.
		String versionText = getString(R.string.app_name) + CommonUtils.getVersionName(this) + getString(R.string.app_a);
		versionView.setText(versionText);

		// The listener fields already exist from construction; they can only be attached here,
		// after setContentView has made the views findable.
		faxView.setOnClickListener(faxCallback);
		hotlineView.setOnClickListener(dialHotlineCallback);
	}

}
