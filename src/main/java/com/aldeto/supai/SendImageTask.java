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

	public SendImageTask(YnoteSendActivity ynotesendactivity, String s,String s1) {
		super();
		activity = ynotesendactivity;
		subject = s;
		body = s1;
	}

	protected final Object doInBackground(Object aobj[]) {
		Bitmap bitmap = (Bitmap) aobj[0];
		String result;
		try {
			result = YnoteApiClient.uploadImage(activity, bitmap);
		} catch (Exception e) {
			// a failure is no result: onPostExecute says 发送失败
			result = null;
		}
		return result;
	}


	protected final void onPostExecute(Object obj) {
		String s = (String) obj;
		if (!CommonUtils.isEmpty(s))
		{
			(new SendTextTask(activity, subject, (new StringBuilder(String.valueOf(body))).append("<br/><img src=").append(s).append(">").toString())).execute(new Object[0]);
		} else
		{
			Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
			if (activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
		}
		super.onPostExecute(obj);
	}
}
