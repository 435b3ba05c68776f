/*
 * Receives a DownloadTask's outcome code, marks the item finished whatever the code, and records
 * it in the database only for 0, a completed download.
 */
package com.aldeto.supai.browser.download.task;

import android.os.Handler;
import android.os.Message;

final class CompletionHandler extends Handler {
	
	final DownloadTask task;

	CompletionHandler(DownloadTask task) {
		this.task=task;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 下载结束
		task.item.onFinished();
		// 未被取消时，记录到已下载表中
		if(msg.what==0){
			this.task.database.insert(this.task.item);
		}
	}

}
