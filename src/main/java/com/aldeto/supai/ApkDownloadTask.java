/*
 * Downloads the update APK from activity.updateUrl into app-private storage on a worker thread,
 * then hands the saved file to the system installer. downloadApk streams the body in 1 KB chunks.
 * It publishes a percentage through onProgressUpdate and writes kilobyte counts into the
 * activity's downloadedBytes and totalBytes fields, which onProgressUpdate reads back for the text
 * label. A null path from any failure or interruption makes onPostExecute call exitfinish instead
 * of launching the installer.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.aldeto.supai.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ApkDownloadTask extends AsyncTask {
	final UpdateActivity activity;
	
	ApkDownloadTask(UpdateActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns the saved file's path, or null if the URL is malformed, a read or write fails, the
	 * sleep is interrupted, or closing a stream fails; path is set only after the loop ends
	 * normally.
	 */
	private String downloadApk() {
		String path = null;
		FileOutputStream output = null;
		InputStream input = null;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) (new URL(activity.updateUrl)).openConnection();
			connection.setRequestMethod("GET");
			connection.connect();
			// kept where only this app writes; the installer may only read it
			File dir = activity.getFilesDir();
			File apkFile = new File(dir, "SuPai.apk");
			output = new FileOutputStream(apkFile);
			apkFile.setReadable(true, false);
			input = connection.getInputStream();
			int length = connection.getContentLength();
			byte buffer[] = new byte[1024];
			int downloaded = 0;
			do
			{
				int read = input.read(buffer);
				// A read of 0 or -1 ends the loop, so reaching the end of the stream is the only
				// normal exit.
				if(read <= 0)
				{
					break;
				}
				try
				{
					Thread.sleep(5L);
				}
				catch(InterruptedException e)
				{
					// cancel(true) interrupts the download: it stops here
					CommonUtils.outErrorLog(activity,e);
					return null;
				}
				output.write(buffer, 0, read);
				downloaded += read;
				// The percentage is computed in double and then truncated: 512000 of 2048000 bytes
				// gives 25.
				publishProgress(new Integer[] {
						Integer.valueOf((int)(((double)downloaded / (double)length) * 100D))
				});
				// Integer division gives kilobytes, so 512000 and 2048000 bytes become 500 and
				// 2000.
				activity.downloadedBytes = downloaded / 1024;
				activity.totalBytes = length / 1024;
			} while(true);
			path = apkFile.getPath();
			
		} catch (MalformedURLException e) {
			CommonUtils.outErrorLog(activity,e);
		} catch (IOException e) {
			CommonUtils.outErrorLog(activity,e);
		} finally{
			try{
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			}catch (IOException e) {
				CommonUtils.outErrorLog(activity,e);
				// a download whose streams fail to close is treated as failed
				path = null;
			}
			// Disconnect still runs when closing a stream failed.
			if (connection != null)
				connection.disconnect();
		}
		return path;
	}

	protected final Object doInBackground(Object params[]) {
		return downloadApk();
	}

	protected final void onPostExecute(Object result) {
		String path = (String) result;
		if (path == null)
			activity.exitfinish();
		else {
			activity.progressBar.setProgress(0);
			Intent intent = new Intent("android.intent.action.VIEW");
			// VIEW with the package-archive MIME type asks the system to open the file in the
			// package installer.
			intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
			activity.startActivity(intent);
			// RESULT_OK is set before finish so the activity's caller sees success.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	protected final void onProgressUpdate(Object values[]) {
		Integer percent[] = (Integer[]) values;
		if (!isCancelled()) {
			// Once the task is cancelled, late progress updates leave the views alone.
			activity.progressBar.setProgress(percent[0].intValue());
			activity.progressText.setText((new StringBuilder(String.valueOf(activity.downloadedBytes))).append("kb").append("/").append(activity.totalBytes).append("kb").toString());
			activity.statusText.setText((new StringBuilder(String.valueOf(percent[0]))).append("%").toString());
		}
	}

}
