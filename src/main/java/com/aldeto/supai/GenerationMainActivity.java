/*
 * Lists the generator types in a grid and opens the input screen of the tapped cell.
 * GenerationAdapter and GenerationItemClickListener are given this activity. The three item arrays
 * and ITEM_ACTIVITIES share indexes, with the item arrays holding one extra blank cell at the end.
 * When this screen is started with IS_RESULT, the flag is passed on to the input screen and the
 * outcome comes back through onActivityResult.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.aldeto.barcode.share.AppPickerActivity;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

/**
 * 生成二维码主界面：按内容类型排列的宫格，点击进入对应的输入界面
 */
public final class GenerationMainActivity extends BaseActivity {

	/** 各格的输入界面，与下面的名称、背景、图标一一对应 */
	private static final Class<?>[] ITEM_ACTIVITIES = { UrlActivity.class, AppPickerActivity.class,
			TextActivity.class, ContactActivity.class, EmailActivity.class, TelActivity.class,
			WifiActivity.class, SMSActivity.class, ScheduleActivity.class };

	/** 第十格为空白格，补齐最后一行 */
	String[] itemNames;

	final int[] itemBackgrounds = { R.drawable.generator_bg_url_selector,
			R.drawable.generator_bg_app_selector, R.drawable.generator_bg_text_selector,
			R.drawable.generator_bg_contact_selector, R.drawable.generator_bg_email_selector,
			R.drawable.generator_bg_tel_selector, R.drawable.generator_bg_wifi_selector,
			R.drawable.generator_bg_sms_selector, R.drawable.generator_bg_schedule_selector,
			R.drawable.generator_bg_blank };

	final int[] itemIcons = { R.drawable.generator_src_url_normal,
			R.drawable.generator_src_app_normal, R.drawable.generator_src_text_normal,
			R.drawable.generator_src_contact_normal, R.drawable.generator_src_email_normal,
			R.drawable.generator_src_tel_normal, R.drawable.generator_src_wifi_normal,
			R.drawable.generator_src_sms_normal, R.drawable.generator_src_schedule_normal, 0 };

	/** 为调用者返回生成结果的模式 */
	boolean isResult;

	/**
	 * 打开第i格的输入界面；空白格不做处理
	 */
	final void action(int i) {
		// Ignores the blank tenth cell, index 9, and anything out of range. ITEM_ACTIVITIES has
		// nine entries while the item arrays have ten.
		if (i < 0 || i >= ITEM_ACTIVITIES.length) {
			return;
		}
		Intent intent = new Intent(this, ITEM_ACTIVITIES[i]);
		if (isResult) {
			intent.putExtra("IS_RESULT", true);
			// Request code 100 marks this reply for onActivityResult, and IS_RESULT tells the
			// input screen that it was started for a result.
			startActivityForResult(intent, 100);
		} else {
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper sees every result before the base class does.
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_generation_main);
		Intent intent = getIntent();
		if (intent != null) {
			// Read before the grid is built, so every tap already sees the right mode.
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}
		itemNames = new String[] { getString(R.string.generator_main_url),
				getString(R.string.generator_main_app), getString(R.string.generator_main_text),
				getString(R.string.generator_main_contacts), getString(R.string.generator_main_email),
				getString(R.string.generator_main_tel), getString(R.string.generator_main_wifi),
				getString(R.string.generator_main_sms), getString(R.string.generator_main_schedule), "" };
		GridView gridView = (GridView) findViewById(R.id.sp_generation_main_gridview);
		gridView.setAdapter(new GenerationAdapter(this));
		gridView.setOnItemClickListener(new GenerationItemClickListener(this));
	}
}
