/*
 * Tracks one download and reports it in two ways: a status-bar notification with an id unique to
 * the item, and events posted to DownloadEventDispatcher on the main thread. DownloadTask calls
 * onStart, onProgress and onFinished. abortDownload sets the flag and forwards to the task, and
 * onFinished then removes the notification instead of showing a result. The no-argument
 * constructor leaves context and notificationId unset.
 */
package com.aldeto.supai.browser.download.list;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.download.event.DownloadEventDispatcher;
import com.aldeto.supai.browser.download.task.DownloadTask;

import java.io.File;

/**
 * 一个下载项：地址、文件名、大小(MB)和进度。startDownload在新线程中运行DownloadTask，
 * 下载的开始、进度和结束显示在状态栏通知中，并作为下载事件在主线程上发出。
 * 两个下载项的地址相同即相等。
 */
public class DownloadItem {

	/**
	 * Shared counter behind notificationId. It is incremented under the class lock, so items built
	 * on different threads never share an id.
	 */
	private static int nextNotificationId = 1;

	private Context context;
	private String url;
	private String fileName;
	private double fileSize;
	private int progress = 0;
	private boolean aborted = false;
	private boolean finished = false;
	private String errorMessage;
	private int notificationId;
	private DownloadTask task;

	/**
	 * 已下载表中读出的项
	 */
	public DownloadItem() {
	}

	/**
	 * @param context 上下文
	 * @param url 文件地址
	 * @param contentDisposition 服务器给的文件名信息，可为null
	 */
	public DownloadItem(Context context, String url, String contentDisposition) {
		this.context = context.getApplicationContext();
		this.url = url;
		// 与DownloadTask保存文件时的取名规则相同："="之后的部分，否则是地址的最后一段
		String name;
		if (contentDisposition != null && contentDisposition.indexOf('=') >= 0) {
			// Only the text after the first '=' is used: "attachment; filename=a.apk" gives a.apk.
			name = contentDisposition.split("=")[1];
		} else {
			// Without '=', the last path segment is used: a url ending in /files/b.zip gives
			// b.zip.
			name = url.substring(url.lastIndexOf("/") + 1);
		}
		// getName drops any directory part the name carried, so ../x.apk becomes x.apk.
		this.fileName = new File(name).getName();
		synchronized (DownloadItem.class) {
			this.notificationId = nextNotificationId++;
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public double getFileSize() {
		return fileSize;
	}

	public void setFileSize(double fileSize) {
		this.fileSize = fileSize;
	}

	public int getProgress() {
		return progress;
	}

	public boolean isAborted() {
		return aborted;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * 开始下载。须在主线程调用：DownloadTask的结束通知发到创建它的线程。
	 */
	public void startDownload() {
		task = new DownloadTask(context, this);
		// Each call replaces task, so abortDownload reaches only the latest one.
		new Thread(task).start();
	}

	public void abortDownload() {
		// The flag is set even if no task exists yet, so onFinished cancels the notification
		// instead of showing a result.
		aborted = true;
		if (task != null) {
			task.abort();
		}
	}

	public void onStart() {
		notifyStatus(context.getString(R.string.DownloadNotification_DownloadStart), true);
		fireEvent("EVT_DOWNLOAD_ON_START");
	}

	public void onProgress(int progress) {
		// Repeated equal values are dropped, so the notification and listeners update only when
		// the percentage changes.
		if (progress != this.progress) {
			this.progress = progress;
			notifyStatus(context.getString(R.string.DownloadNotification_DownloadInProgress), true);
			fireEvent("EVT_DOWNLOAD_ON_PROGRESS");
		}
	}

	public void onFinished() {
		finished = true;
		// aborted wins over errorMessage: a cancelled download leaves no notification even if it
		// also failed.
		if (aborted) {
			getNotificationManager().cancel(notificationId);
		} else {
			notifyStatus(errorMessage != null ? errorMessage
					: context.getString(R.string.DownloadNotification_DownloadComplete), false);
		}
		fireEvent("EVT_DOWNLOAD_ON_FINISHED");
	}

	private NotificationManager getNotificationManager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@SuppressWarnings("deprecation")
	private void notifyStatus(String text, boolean ongoing) {
		NotificationManager manager = getNotificationManager();
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android O and later require a channel. Creating the existing "download" channel
			// again changes nothing, so it is done on every update.
			manager.createNotificationChannel(new NotificationChannel("download",
					context.getString(R.string.menu_downloads), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, "download");
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(ongoing ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
				.setContentTitle(fileName).setContentText(text).setOngoing(ongoing);
		if (ongoing) {
			// Only ongoing notifications show a bar, out of 100; the final one shows text only.
			builder.setProgress(100, progress, false);
		}
		manager.notify(notificationId, builder.getNotification());
	}

	/**
	 * 下载线程上的事件也转到主线程发出，界面可直接更新
	 */
	private void fireEvent(final String event) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				DownloadEventDispatcher.getInstance().fireDownloadEvent(event, DownloadItem.this);
			}
		});
	}

	@Override
	public boolean equals(Object o) {
		// Equality is by url only, so a list lookup finds an existing entry for the same address,
		// and an item with a null url matches nothing.
		return o instanceof DownloadItem && url != null && url.equals(((DownloadItem) o).url);
	}

	@Override
	public int hashCode() {
		return url != null ? url.hashCode() : 0;
	}
}
