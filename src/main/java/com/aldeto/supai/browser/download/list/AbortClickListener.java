/*
 * Handles a tap on a download row's cancel button: it stops the item's download, disables the
 * button so it cannot be tapped again, shows the aborted text in the row's title and drops the
 * item from the download manager's list.
 */
package com.aldeto.supai.browser.download.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldeto.supai.browser.R;
import com.aldeto.supai.browser.download.manager.DownloadManager;

final class AbortClickListener implements View.OnClickListener {
	
	/** 要取消的下载项 */
	private final DownloadItem item;
	/** “取消”按钮 */
	private final ImageButton abortButton;
	/** 当前视图 */
	private final TextView titleView;
	/** 所属的适配器 */
	final DownloadAdapter adapter;

	AbortClickListener(DownloadAdapter adapter, DownloadItem item,
			ImageButton abortButton, TextView titleView) {
		// The adapter supplies the context used to read the string resource.
		this.adapter=adapter;
		this.item = item;
		this.abortButton = abortButton;
		this.titleView = titleView;
	}

	/**
	 * 点“取消”按钮事件
	 */
	@Override
	public final void onClick(View v) {
		item.abortDownload();
		abortButton.setEnabled(false);
		titleView.setText(String.format(adapter.context.getResources().
				getString(R.string.notif_aborted), item.getFileName()));
		DownloadManager.getInstance().getDownloadList().remove(item);
	}
}
