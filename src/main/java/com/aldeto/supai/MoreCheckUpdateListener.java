/*
 * Starts an update check from MoreActivity. It shows a toast, then runs a CheckUpdateTask with
 * false as its second argument in the background, and closes no menu.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.CheckUpdateTask;

final class MoreCheckUpdateListener implements android.view.View.OnClickListener {

	MoreCheckUpdateListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.ShowToast("开始检查更新", Toast.LENGTH_SHORT);
        CheckUpdateTask checkUpdateTask = new CheckUpdateTask(activity, false);
        checkUpdateTask.execute((Object[]) null); 
	}
	
	final MoreActivity activity;
}
