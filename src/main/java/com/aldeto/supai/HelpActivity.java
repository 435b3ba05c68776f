/*
 * Shows the help pages in a ScrollLayout. HelpPageListener receives both the layout and the dot
 * row so it can react to each page change.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ScrollLayout;

/**
 * 帮助页面：左右滑动翻页，底部圆点指示当前页
 */
public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_help);
		ScrollLayout scrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayout);
		ViewGroup pageIndex = (ViewGroup) findViewById(R.id.help_page_index);
		scrollLayout.setOnPageChangeListener(new HelpPageListener(this, scrollLayout, pageIndex));
	}
}
