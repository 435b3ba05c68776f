/*
 * Shows the skin layout with the title bar hidden, and nothing else.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.view.Window;

import com.aldeto.supai.base.BaseActivity;

/**
 * 皮肤类，样式在启动界面、其余界面布局中
 */
public class SkinActivity extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		/** Hiding Title bar of this activity */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin);
	}
}
