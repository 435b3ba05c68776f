/*
 * Starts an update check from MainActivity. It shows a toast, runs a CheckUpdateTask with false as
 * its second argument, then closes the arc menu.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.CheckUpdateTask;

final class CheckUpdateListener implements android.view.View.OnClickListener {

	CheckUpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.ShowToast("开始检查更新", Toast.LENGTH_SHORT);
		CheckUpdateTask checkUpdateTask = new CheckUpdateTask(activity, false);
        // execute returns at once, so ArcMenuOut runs without waiting for the check.
        checkUpdateTask.execute((Object[]) null);
        activity.ArcMenuOut();
	}
	
	final MainActivity activity;
}
