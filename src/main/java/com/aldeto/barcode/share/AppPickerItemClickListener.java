/*
 * Turns a tap on an app entry into a barcode request for that app's market search address, either
 * to show it or, in result mode, to send it back.
 */
package com.aldeto.barcode.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldeto.supai.GenerateIntents;
import com.aldeto.supai.utils.CommonUtils;

final class AppPickerItemClickListener implements AdapterView.OnItemClickListener {

	final AppPickerActivity activity;

	AppPickerItemClickListener(AppPickerActivity activity) {
		this.activity = activity;
	}

	/***
	 * 处理AppPickerItem的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position outside appEntries closes the picker instead of building a barcode.
		if (position >= 0 && position < activity.appEntries.size()) {
			// 将应用市场跳转地址传递到二维码生成器
			String title = activity.appEntries.get(position)[0];
			// For an entry {name, package} the encoded text is the market search prefix followed
			// by the package, and the title is the label prefix followed by the name.
			Intent intent = CommonUtils.showTextAsBarcode("APP_TYPE", "market://search?q=pname:"
					+ activity.appEntries.get(position)[1], "应用:" + title);
			if (activity.resultMode) {
				intent.putExtra("IS_RESULT", true);
				// Result mode starts the barcode screen with RETURN_RESLUT, so its answer comes
				// back through AppPickerActivity.onActivityResult.
				activity.startActivityForResult(intent, GenerateIntents.RETURN_RESLUT);
			} else {
				activity.startActivity(intent);
			}
		} else {
			activity.finish();
		}
	}
}
