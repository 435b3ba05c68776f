/*
 * Builds the list of launchable apps off the UI thread and shows their names in a ListView.
 * doInBackground fills the caller's list with one entry per package and sorts it. onPostExecute
 * then runs on the UI thread and copies the labels in the same order, so row i of the list view
 * matches entries.get(i).
 */
package com.aldeto.barcode.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 后台读取已安装（可从桌面启动）的应用，按名称排序后填入列表，每项为[名称，包名]
 */
final class AppLoadTask extends AsyncTask<List<String[]>, Object, List<String[]>> {

	private final AppPickerActivity activity;
	private final ListView listView;

	AppLoadTask(AppPickerActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	protected List<String[]> doInBackground(List<String[]>... lists) {
		// execute must be given exactly one list; it is filled in place and returned as the same
		// object.
		List<String[]> entries = lists[0];
		PackageManager pm = activity.getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		Set<String> packages = new HashSet<String>();
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			String packageName = info.activityInfo.packageName;
			// 同一应用的多个入口只列一次
			if (packages.add(packageName)) {
				// When a package has several launcher activities, the label of the first one
				// returned is the one kept.
				entries.add(new String[] { info.loadLabel(pm).toString(), packageName });
			}
		}
		Collections.sort(entries, new StringArrayComparator());
		return entries;
	}

	@Override
	protected void onPostExecute(List<String[]> entries) {
		List<String> labels = new ArrayList<String>();
		for (String[] entry : entries) {
			labels.add(entry[0]);
		}
		listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, labels));
	}
}
