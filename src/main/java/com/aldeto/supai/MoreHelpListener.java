/*
 * Opens help from MoreActivity as either the built-in HelpActivity or the help_url page. Unlike
 * the main screen's version, it closes no menu afterwards.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;
import com.mobclick.android.MobclickAgent;

final class MoreHelpListener implements android.view.View.OnClickListener {

	MoreHelpListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 根据服务器参数确定是进入帮助的H5页还是APK内置帮助页
		String help_page_type = MobclickAgent.getConfigParams(activity, "help_page_type");
		if (!CommonUtils.isEmpty(help_page_type)) {
			// Only a trimmed "0" selects HelpActivity here. An empty value also falls back to
			// HelpActivity in the outer else.
			if (help_page_type.trim().equals("0")) {
				Intent startHelpActivity = new Intent(activity, HelpActivity.class); 
				activity.startActivity(startHelpActivity); 
			} else {
				// Any other value opens R.string.help_url. If building or starting the intent
				// throws, a toast is shown instead.
				try {
					String url = activity.getString(R.string.help_url);
					Intent intent = CommonUtils.goUrl(url);
					activity.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Intent startHelpActivity = new Intent(activity, HelpActivity.class); 
			activity.startActivity(startHelpActivity); 
		}
	}
	
	final MoreActivity activity;
}
