/*
 * Downloads an update package and hands it to the system installer, showing progress along the
 * way. The constructor shows a horizontal progress dialog and starts UpdateAsync at once. The
 * background download publishes percentages, and onProgressUpdate writes them into that dialog. On
 * success onPostExecute starts the installer and finishes the hosting Activity; on failure
 * exitfinish shows a dialog that also finishes it. Both paths cast the context to Activity, so it
 * must be one.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.test.InstrumentationTestCase;
import android.view.KeyEvent;
import android.widget.TextView;

import com.aldeto.supai.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateDialog {

	private Context context;
	private String updateUrl = "";
	private TextView jindu = null;
	private TextView ratio = null;
	private int size;
	private int toSize;
	private UpdateAsync updateAsync;
	private ProgressDialog progressDialog;
	private boolean isforceupdate;

	public UpdateDialog(final Context context, String updateUrl, boolean isforceupdate) {
		this.context = context;
		this.updateUrl = updateUrl;
		this.isforceupdate = isforceupdate;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("升级");
		progressDialog.setProgress(100);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		// Forced updates get no cancel button, and setCancelable(false) blocks Back, so the user
		// has to wait for the download to end.
		if (!isforceupdate){
			
			progressDialog.setButton("取消",new  DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					// cancel(true) interrupts the worker thread, so the sleep in the loop throws;
					// AsyncTask then skips onPostExecute, so neither the installer nor the failure
					// dialog follows.
					if (updateAsync != null)
						updateAsync.cancel(true);
					progressDialog.dismiss();
				}
			});
		}
		progressDialog.show();
		updateAsync = new UpdateAsync();
		updateAsync.execute(0);
	}

	/**
	 * Instrumentation test: setUp fetches the test context's content resolver, then the test sends
	 * a down and a center key event and waits for the main thread to go idle.
	 */
	public class ActivityTest  extends InstrumentationTestCase{
		  private Instrumentation mInst=null;
		  private ContentResolver mContentResolver = null;
		  @Override
		  protected void setUp() throws Exception {
		    super.setUp();
		    mInst = this.getInstrumentation();
		    mContentResolver = mInst.getContext().getContentResolver();
		}
		
		public void testStartActivity() throws Exception{
		    Intent i=new Intent(Intent.ACTION_MAIN);
		    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		      
		    //Open option menu     
		    mInst.sendCharacterSync(KeyEvent.KEYCODE_DPAD_DOWN);
		    
		    //Open satellite view
		    mInst.sendCharacterSync(KeyEvent.KEYCODE_DPAD_CENTER);
		    mInst.waitForIdleSync();
		    }
	}

	private class UpdateAsync extends AsyncTask<Integer, Integer, String> {

		@Override
		protected String doInBackground(Integer... params) {
			HttpURLConnection conn = null;
			String path = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(updateUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.connect();
				// kept where only this app writes; the installer may only read it
				File filesDir = context.getFilesDir();
				// Every download overwrites the same file name, and the file is made readable to
				// all so the external installer can open it.
				File file = new File(filesDir, "SuPai.apk");
				fos = new FileOutputStream(file);
				file.setReadable(true, false);
				is = conn.getInputStream();
				int total = conn.getContentLength();
				int size2 = 0;
				byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = is.read(buffer)) > 0) {
					try {
						Thread.sleep(5); 
					} catch (InterruptedException e) {
						// the cancel button's cancel(true) interrupts the download: it stops here
						Utils.outErrorLog(context, e);
						// Returning from inside the try still runs the finally block, so the
						// streams and the connection are closed.
						return null;
					}
					fos.write(buffer, 0, length);
					// Percent is the bytes so far over the reported length: 512000 of 2048000
					// bytes gives 25. size and toSize keep the same counts in kilobytes, here 500
					// and 2000.
					size2 += length;
					// This is where you would do something to report the
					// prgress, like this maybe
					int percent = (int) ((double) size2 / total * 100);
					// 发布当前进度job
					publishProgress(percent);
					size = size2 / 1024;
					toSize = total / 1024;
				}
				path = file.getPath();

			} catch (MalformedURLException e) {
				// Any failure, including one while closing streams in finally, leaves path null,
				// and onPostExecute treats that as a failed update.
				path = null;
				Utils.outErrorLog(context, e);
			} catch (IOException e) {
				path = null;
				Utils.outErrorLog(context, e);
			} finally {
				try {
					if (fos != null)
						fos.close();
					if (is != null)
						is.close();
				} catch (IOException e) {
					path = null;
					Utils.outErrorLog(context, e);
				}
				if (conn != null)
					conn.disconnect();
			}
			return path;
		}

		// 更新当前进度
		@Override
		protected void onProgressUpdate(Integer... values) {
			if (!isCancelled() && progressDialog != null)
				progressDialog.setProgress(values[0]);
		}

		// 当异步线程退出执行安装功能
		@Override
		protected void onPostExecute(String result) {
			if (null == result) {
				exitfinish();
			} else {
				progressDialog.setProgress(0);
				progressDialog.dismiss();
				// Opens the system package installer on the downloaded file, then reports
				// RESULT_OK and finishes the calling Activity.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(result)),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
				((Activity) context).setResult(Activity.RESULT_OK);
				((Activity) context).finish();
			}
		}
	}

	public void exitfinish() {
		// A single-button failure notice; pressing the button finishes the Activity and closes the
		// update screen.
		MyCustomDialog.Builder builder = new MyCustomDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("更新失败，请重新启动");
		builder.setNegativeButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						((Activity) context).finish();
					}
				});
		builder.create().show();
	}

}
