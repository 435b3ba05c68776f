/*
 * Handles a click on one ApplicationAdapter row by opening that row's app URL when the network is
 * connected. It shows toasts for a missing link, for no network, or for any failure.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

final class OpenItemLinkListener implements android.view.View.OnClickListener {
		private final int	 index;
		
		OpenItemLinkListener(ApplicationAdapter owner, int index) {
			this.owner = owner;
			this.index = index;
		}

		public final void onClick(View v) {
			try {
				// A null or empty URL on owner.item shows the fetch-failed toast and opens
				// nothing.
				if ((this.owner.item.getUrl() != null)
						&& (!(this.owner.item.getUrl().equals("")))) {
					// index is fixed at construction and must stay valid for appInfos. A bad index
					// is caught by the outer catch.
					String item_url = owner.activity.appInfos[index].getUrl();
					if (CommonUtils.isConnectedNet(owner.activity)) {
						try {
							Intent intent = CommonUtils.goUrl(item_url);
							owner.activity.startActivity(intent);
						} catch (Exception e) {
							Toast.makeText(owner.activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(owner.activity, "未连接网络", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(owner.activity, "获取链接地址失败",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				Toast.makeText(owner.activity, "链接地址无法打开", Toast.LENGTH_LONG)
						.show();
			}
		}

		final ApplicationAdapter owner;
	}
