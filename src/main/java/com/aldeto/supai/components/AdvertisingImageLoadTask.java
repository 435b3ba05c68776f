/*
 * Downloads an image for an AdvertisingView in the background and shows it in the given ImageView.
 * doInBackground fetches only the first URL passed to execute, with a 5-second connect timeout,
 * and onPostExecute sets the result back on the UI thread.
 */
package com.aldeto.supai.components;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步从图片服务器下载数据的线程
 * com.aldeto.supai.components.AdvertisingImageLoadTask
 */
public final class AdvertisingImageLoadTask extends AsyncTask<String, Object, Drawable> {

	public AdvertisingImageLoadTask(AdvertisingView view, ImageView imageView) {
		this.advertisingView = view;
		this.imageView = imageView;
	}

	@Override
	protected final Drawable doInBackground(String[] paths) {
		String url = paths[0];
		Drawable drawable = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			InputStream is = conn.getInputStream();
			// Only an HTTP 200 reply is decoded into a Drawable; any other status, or an
			// IOException, yields null.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				drawable = Drawable.createFromStream(is, url);
			} else {
				drawable = null;
			}
			is.close();
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return drawable;
	}

	@Override
	protected final void onPostExecute(Drawable drawable) {
		// A null result leaves whatever image the view already shows.
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}

	private ImageView imageView;
	final AdvertisingView advertisingView;
}
