/*
 * When ClearHistoryTask posts its message, dismisses the activity's progress dialog and refreshes
 * the list on the thread that created this handler.
 */
package com.aldeto.barcode.history;

import android.os.Handler;
import android.os.Message;

final class ClearHistoryHandler extends Handler{
	final ClearHistoryTask task;
	ClearHistoryHandler(ClearHistoryTask task){
		super();
		this.task = task;
	}
	
    @Override
    public final void handleMessage(Message msg) {
    	// 取消进度
		task.activity.progressDialog.dismiss();
		task.activity.refresh();
    }

}
