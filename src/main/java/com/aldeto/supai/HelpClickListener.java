/*
 * Opens help from MainActivity, choosing between the built-in HelpActivity and the help_url web
 * page by the remote config value help_page_type. It then closes the arc menu.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;
import com.mobclick.android.MobclickAgent;

final class HelpClickListener implements android.view.View.OnClickListener {

	HelpClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		String help_page_type = MobclickAgent.getConfigParams(activity, "help_page_type");
		// An empty value or a trimmed "0" selects HelpActivity. Any other value opens
		// R.string.help_url, and a failure to open it shows a toast.
		if (!CommonUtils.isEmpty(help_page_type)) {
			if (help_page_type.trim().equals("0")) {
				Intent startHelpActivity = new Intent(activity, HelpActivity.class); 
				activity.startActivity(startHelpActivity); 
			} else {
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
		// Runs after every branch, including a failed link.
		activity.ArcMenuOut();
	}
	
	final MainActivity activity;
}
