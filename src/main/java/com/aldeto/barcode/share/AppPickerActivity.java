/*
 * Lists installed apps and turns the chosen one into a barcode of its market search address.
 * onCreate fills appEntries through AppLoadTask when the list is empty and hands taps to
 * AppPickerItemClickListener, which reads appEntries and resultMode from this activity.
 */
package com.aldeto.barcode.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择已安装的应用，并将其市场地址生成二维码
 */
public final class AppPickerActivity extends BaseActivity {
	/**
	 * Application名称和包名的集合，每一项数组均包含[名称，包名]
	 */
	final List<String[]> appEntries = new ArrayList<String[]>();
	/***
	 * 结果返回模式
	 */
	boolean resultMode;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every activity result goes to YnoteResultHelper first, then to the base class.
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode,
				intent);
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// A window feature has to be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);

		setContentView(R.layout.share_app_picker);
		Intent src = getIntent();
		// With no intent, or no IS_RESULT extra, resultMode stays false and a tap only shows the
		// barcode.
		if (src != null)
			resultMode = src.getBooleanExtra("IS_RESULT", false);
		ListView view = (ListView) findViewById(R.id.app_list_view);
		// Loading starts only while appEntries is empty, so entries already held are not loaded
		// again.
		if (appEntries.isEmpty()) {
			new AppLoadTask(this, view).execute(appEntries);
		}
		view.setOnItemClickListener(new AppPickerItemClickListener(this));
	}
}
