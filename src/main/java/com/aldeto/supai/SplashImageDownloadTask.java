/*
 * Downloads one splash image and saves it as a JPEG in the app's files directory, named after its
 * index. doInBackground fetches the SplashSkinInfo imageurl with GET and decodes the response into
 * a Bitmap. onPostExecute replaces index.jpg with that bitmap, then recycles it. The index must
 * match the one SplashConfigTask used when it recorded the file path.
 */
package com.aldeto.supai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.model.SplashSkinInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SplashImageDownloadTask extends BaseAsyncTask {
	private int index;
	final SplashBroadcastReceiver receiver;
	
	public SplashImageDownloadTask(SplashBroadcastReceiver receiver, final int index) {
		this.receiver = receiver;
		this.index = index;
	}

	@Override
	protected Object doInBackground(Object... params) {
		HttpURLConnection conn = null;
		try {
			// params[0] must be a SplashSkinInfo. Any failure (bad URL, timeout, non-200 status) is
			// swallowed and yields a null result.
			SplashSkinInfo info = (SplashSkinInfo)params[0];
			URL url = new URL(info.getImageurl());
			conn = (HttpURLConnection) url.openConnection();
			// Only a 5000 ms connect timeout is set. Reading the stream has no timeout of its own.
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");// 设置获取图片的方式为GET
			// 打开与网络连接的输入流
			InputStream inStream = conn.getInputStream();
			if (conn.getResponseCode() == 200) {// 若网络连接成功
				// 取得图片文件的数据
				Bitmap bitmap = BitmapFactory.decodeStream(inStream);
				return bitmap;
			}
		} catch (Exception e) {
		} finally {
			// disconnects on every path, which also closes its stream
			if (conn != null)
				conn.disconnect();
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		FileOutputStream fos = null;
		Bitmap bitmap = (Bitmap)result;
		File file = new File(receiver.appContext.getFilesDir(), index + ".jpg");
		// Deleting first removes any image that an earlier download left at this index.
		file.delete();
		try {
			fos = new FileOutputStream(file);
			// Quality 100 is the highest JPEG setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					CommonUtils.outErrorLog(receiver.appContext, e);
				}
			}
		}
		if (bitmap != null) {
			// Recycling frees the pixel memory once the image is written, so the bitmap must not
			// be used after this point.
			bitmap.recycle();
		}
		// Passes null to the base class whatever the outcome.
		super.onPostExecute(null);
	}

}
