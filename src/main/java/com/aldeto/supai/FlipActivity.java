/*
 * Shows the first-run guide in a ScrollLayout. FlipPageListener follows page changes and
 * FlipClickListener handles taps on the last page; both are given this activity. serverUrl is read
 * from resources before StatisticsUploadTask starts.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ScrollLayout;

/**
 * 首次运行的引导页: the guide pages with their dots. Dragging past the last page or tapping it
 * enters the app; the first run is then over. The install statistics are sent when the guide
 * opens.
 */
public class FlipActivity extends BaseActivity {

	/** 0: the guide of the first run, whose last page enters the app */
	int flipMode = 0;

	ViewGroup pageLayout;

	ViewGroup indicatorGroup;

	String serverUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_flipview);
		serverUrl = getString(R.string.url);
		pageLayout = (ScrollLayout) findViewById(R.id.ScrollLayout);
		indicatorGroup = (ViewGroup) findViewById(R.id.guide_page_index);
		((ScrollLayout) pageLayout).setOnPageChangeListener(new FlipPageListener(this));
		findViewById(R.id.last_guide_page).setOnClickListener(new FlipClickListener(this));
		new StatisticsUploadTask(this).execute((Object[]) null);
	}

	/**
	 * 进入主界面: records that the first run is over, opens the main screen and closes the guide.
	 */
	void enterApp() {
		SharedPreferences.Editor editor = getSharedPreferences("supai", MODE_PRIVATE).edit();
		editor.putBoolean("isFirstRun", false);
		// commit writes the flag synchronously, so it is stored before the main screen opens.
		editor.commit();
		startActivity(new Intent(this, NewMainActivity.class));
		// finish removes the guide, so Back from the main screen does not return to it.
		finish();
	}

	/**
	 * 滑出最后一页时的过渡动画
	 */
	void fadeOut() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
