/*
 * Shows downloads on two swipeable pages, in progress and finished, with a tab button for each.
 * The in-progress page lists the DownloadManager's own list, and the finished page lists rows read
 * from the downloadedTable of DownloadDatabase. The activity listens to the
 * DownloadEventDispatcher singleton until it is destroyed. Progress events update one bound bar in
 * place. Finish events take an item off the manager list and, if it completed without error, add
 * it to the finished list before both adapters refresh. The activity also opens a downloaded file
 * with an installed app chosen by its MIME type.
 */
package com.aldeto.supai.browser.download;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.download.event.DownloadEventDispatcher;
import com.aldeto.supai.browser.download.event.DownloadListener;
import com.aldeto.supai.browser.download.list.DownloadItem;
import com.aldeto.supai.browser.download.manager.DownloadManager;
import com.aldeto.supai.browser.download.storage.DownloadDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExpandableListViewActivity extends Activity implements DownloadListener {

	/**
	 * These are package-visible so the tab and page listeners can switch pages and recolour tabs.
	 */
	Button tabInProgress;
	Button tabFinished;
	ViewPager viewPager;
	/**
	 * 0 is the in-progress page and 1 the finished page.
	 */
	int currentTab = 0;

    private DownloadDatabase downloadDatabase = null;
    private List<DownloadItem> finishedDownloads = null;
    private List<DownloadItem> inProgressDownloads = null;
	private List<View> pageViews;
	/**
	 * Package-visible so the abort listener can cancel a download's notification by its id.
	 */
	NotificationManager notificationManager;
	private ListView finishedList;
	private ListView inProgressList;

	/**
	 * Package-visible so the row listeners can refresh both pages after a change.
	 */
	DownloadListAdapter inProgressAdapter;
	DownloadListAdapter finishedAdapter;

	public void initView() {
		tabInProgress = (Button) findViewById(R.id.tabInProgress);
		tabFinished = (Button) findViewById(R.id.tabFinished);

		tabInProgress.setOnClickListener(new TabClickListener(this, 0));
		tabFinished.setOnClickListener(new TabClickListener(this, 1));
	}

	/** Called when the activity is first created. */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is added, so this call precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloadactivity);
		initView();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// This is the same list object the manager holds, so items it adds or removes appear after
		// a refresh.
		inProgressDownloads = DownloadManager.getInstance().getDownloadList();
		downloadDatabase = new DownloadDatabase(this);
		this.finishedDownloads = downloadDatabase.query("downloadedTable");
		if (finishedDownloads == null) {
			finishedDownloads = new ArrayList<DownloadItem>();
		}

		DownloadEventDispatcher.getInstance().addDownloadListener(this);

		// 页面循环切换
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// ArrayList初始化，存放要切换的页面
		pageViews = new ArrayList<View>();
		// 查找view中的控件，填充数据
		LayoutInflater inflater = getLayoutInflater();// 创建视图容器

		// Both pages inflate the same layout, so each gets its own ListView under the same id.
		View inProgressView = inflater.inflate(R.layout.tabinprogress, null);
		inProgressList = (ListView) inProgressView.findViewById(R.id.listView);
		View finishedView = inflater.inflate(R.layout.tabinprogress, null);
		finishedList = (ListView) finishedView.findViewById(R.id.listView);

		inProgressAdapter = new DownloadListAdapter(this, this,
				inProgressDownloads, 0);
		inProgressList.setAdapter(inProgressAdapter);
		finishedAdapter = new DownloadListAdapter(this, this, finishedDownloads,
				1);
		finishedList.setAdapter(finishedAdapter);

		pageViews.add(inProgressView);
		pageViews.add(finishedView);
		DownloadPagerAdapter pagerAdapter = new DownloadPagerAdapter(this,
				pageViews);
		// 绑定适配器
		viewPager.setAdapter(pagerAdapter);
		// The page listener is attached afterwards, so the first selection's tab colour is set by
		// hand below.
		viewPager.setCurrentItem(0);

		tabInProgress.setTextColor(getResources().getColor(R.color.whitecolor));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	@Override
    public void onDownloadEvent(String event, Object data) {
		// A start event does nothing of its own and falls through to the refresh at the end.
		if (event.equals("EVT_DOWNLOAD_ON_START")) {
			// only the lists are refreshed below
		} else if (event.equals("EVT_DOWNLOAD_ON_PROGRESS")) {
			if (data != null) {
				DownloadItem item = (DownloadItem) data;
				// The bar is set directly, and the method returns before notifyDataSetChanged, so
				// a progress tick does not rebind every row. With a max of 100 the value reads as
				// a percentage: 40 fills two fifths of the bar.
				ProgressBar progress = inProgressAdapter.getProgressBars().get(item);
				if (progress != null) {
					progress.setMax(100);
					progress.setProgress(item.getProgress());
				}
			}
			return;
		} else if (event.equals("EVT_DOWNLOAD_ON_FINISHED")) {
			if (data != null) {
				DownloadItem item = (DownloadItem) data;
				// The item leaves the manager list, or moves to the finished list, whether or not
				// its in-progress row has been bound. Only a bound row gets the new text.
				TextView statusView = inProgressAdapter.getTextViews().get(item);
				if (item.isAborted()) {
					if (statusView != null) {
						statusView.setText(String.format(getResources().getString(
								R.string.download_aborted), item.getFileName()));
					}
					DownloadManager.getInstance().getDownloadList()
							.remove(item);
				} else {
					if (statusView != null) {
						statusView.setText(String.format(getResources().getString(
								R.string.download_completed), item.getFileName()));
					}
					DownloadManager.getInstance().getDownloadList()
							.remove(item);
					// Aborted and failed items are only dropped. Completed ones are also appended to
					// the finished list.
					if (item.getErrorMessage() == null) {
						finishedDownloads.add(item);
					}
				}
			}
		} else {
			// Other event names change nothing and skip the refresh.
			return;
		}
		// Both pages refresh because a finished item can leave one list and join the other.
		inProgressAdapter.notifyDataSetChanged();
		finishedAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// The dispatcher is a singleton: a closed screen stops taking download events.
		DownloadEventDispatcher.getInstance().removeDownloadListener(this);
		super.onDestroy();
	}

	/*
	 * 重写键盘返回事件
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and consumes the key. Other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void openFile(File file) {
		try {
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// 设置intent的Action属性
			intent.setAction(Intent.ACTION_VIEW);
			// getCanonicalPath can throw IOException, which is printed, and the file is then not
			// opened. The extension comes from the path, so ".../b.pdf" gives "pdf".
			String fileName = file.getCanonicalPath();
			String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
			// 获取文件file的MIME类型
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			String type = mime.getMimeTypeFromExtension(extension);
			
			// An extension the map does not know yields null, so the intent then carries only the
			// URI.
			if (type != null){
				intent.setDataAndType(uri,type);
			}else{
				intent.setData(uri);
			}
			startActivity(intent);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ActivityNotFoundException e) {
			// Shown when no installed app accepts the intent.
			Toast.makeText(getApplicationContext(), "文件无法打开",
			Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

}
