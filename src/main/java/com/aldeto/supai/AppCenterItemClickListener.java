/*
 * Opens the URL of the tapped entry in ApplicationCenterActivity's appInfos when the network is
 * connected. It shows a toast when there is no network, when the link cannot be opened, or when
 * anything else fails.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

final class AppCenterItemClickListener implements AdapterView.OnItemClickListener {

	AppCenterItemClickListener(ApplicationCenterActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The row position indexes appInfos directly, so the list order must match the array.
			// A bad position or a null entry is caught by the outer catch.
			String item_url = activity.appInfos[position].getUrl();
			if (CommonUtils.isConnectedNet(activity)) {
				try {
					Intent intent = CommonUtils.goUrl(item_url);
					activity.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, "未连接网络", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(activity, "链接地址无法打开", Toast.LENGTH_LONG).show();
		}
	}
	
	final ApplicationCenterActivity activity;
}
