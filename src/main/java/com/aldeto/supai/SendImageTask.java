/*
 * First step of sending with an image: uploads the bitmap, then chains a SendTextTask whose body
 * embeds the returned image URL. The activity's progress dialog stays open across both tasks, and
 * this task dismisses it only when the upload fails.
 */
package com.aldeto.supai;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.YnoteApiClient;

final class SendImageTask extends BaseAsyncTask {
	final YnoteSendActivity activity;
	private String body;
	private String subject;

	public SendImageTask(YnoteSendActivity activity, String subject,String body) {
		this.activity = activity;
		this.subject = subject;
		this.body = body;
	}

	protected final Object doInBackground(Object params[]) {
		// params[0] must be the Bitmap to upload.
		Bitmap bitmap = (Bitmap) params[0];
		String result;
		try {
			result = YnoteApiClient.uploadImage(activity, bitmap);
		} catch (Exception e) {
			// a failure is no result: onPostExecute says 发送失败
			result = null;
		}
		return result;
	}


	protected final void onPostExecute(Object result) {
		String imageUrl = (String) result;
		if (!CommonUtils.isEmpty(imageUrl))
		{
			(new SendTextTask(activity, subject, (new StringBuilder(String.valueOf(body))).append("<br/><img src=").append(imageUrl).append(">").toString())).execute(new Object[0]);
		} else
		{
			Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
			if (activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}
}
