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
	
	ApkDownloadTask(UpdateActivity updateactivity) {
		activity = updateactivity;
	}
	
	private String downloadApk() {
		String s = null;
		java.io.FileOutputStream fileoutputstream = null;
		InputStream inputstream = null;
		HttpURLConnection httpurlconnection = null;
		try {
			httpurlconnection = (HttpURLConnection) (new URL(activity.updateUrl)).openConnection();
			httpurlconnection.setRequestMethod("GET");
			httpurlconnection.connect();
			// kept where only this app writes; the installer may only read it
			File file = activity.getFilesDir();
			File file1 = new File(file, "SuPai.apk");
			fileoutputstream = new FileOutputStream(file1);
			file1.setReadable(true, false);
			inputstream = httpurlconnection.getInputStream();
			int j = httpurlconnection.getContentLength();
			byte abyte0[] = new byte[1024];
			int i = 0;
			do
			{
				int k = inputstream.read(abyte0);
				if(k <= 0)
				{
					break;
				}
				try
				{
					Thread.sleep(5L);
				}
				catch(InterruptedException interruptedexception)
				{
					// cancel(true) interrupts the download: it stops here
					CommonUtils.outErrorLog(activity,interruptedexception);
					return null;
				}
				fileoutputstream.write(abyte0, 0, k);
				i += k;
				publishProgress(new Integer[] {
						Integer.valueOf((int)(((double)i / (double)j) * 100D))
				});
				activity.downloadedBytes = i / 1024;
				activity.totalBytes = j / 1024;
			} while(true);
			s = file1.getPath();
			
		} catch (MalformedURLException e) {
			CommonUtils.outErrorLog(activity,e);
		} catch (IOException e) {
			CommonUtils.outErrorLog(activity,e);
		} finally{
			try{
				if (fileoutputstream != null)
					fileoutputstream.close();
				if (inputstream != null)
					inputstream.close();
			}catch (IOException e) {
				CommonUtils.outErrorLog(activity,e);
				// a download whose streams fail to close is treated as failed
				s = null;
			}
			if (httpurlconnection != null)
				httpurlconnection.disconnect();
		}
		return s;
	}

	protected final Object doInBackground(Object aobj[]) {
		return downloadApk();
	}

	protected final void onPostExecute(Object obj) {
		String s = (String) obj;
		if (s == null)
			activity.exitfinish();
		else {
			activity.progressBar.setProgress(0);
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(new File(s)), "application/vnd.android.package-archive");
			activity.startActivity(intent);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	protected final void onProgressUpdate(Object aobj[]) {
		Integer ainteger[] = (Integer[]) aobj;
		if (!isCancelled()) {
			activity.progressBar.setProgress(ainteger[0].intValue());
			activity.progressText.setText((new StringBuilder(String.valueOf(activity.downloadedBytes))).append("kb").append("/").append(activity.totalBytes).append("kb").toString());
			activity.statusText.setText((new StringBuilder(String.valueOf(ainteger[0]))).append("%").toString());
		}
	}

}
