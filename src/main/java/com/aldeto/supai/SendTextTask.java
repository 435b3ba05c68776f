/*
 * Sends the subject and body through YnoteApiClient.sendText on a worker thread and reports the
 * outcome. A non-empty reply is shown as a toast and closes the activity. A null or empty reply
 * shows 发送失败 and leaves the activity open for another try.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.YnoteApiClient;

final class SendTextTask extends BaseAsyncTask {
	final YnoteSendActivity activity;
	private String body;
	private String subject;
	
	public SendTextTask(YnoteSendActivity activity, String subject,String body) {
		this.activity = activity;
		this.subject = subject;
		this.body = body;
	}

	protected final Object doInBackground(Object params[]) {
		String result;
		try {
			result = YnoteApiClient.sendText(activity, subject, body);
		} catch (Exception e) {
			// a failure is no result: onPostExecute says 发送失败
			result = null;
		}
		return result;
	}

	protected final void onPostExecute(Object result) {
		// The dialog is dismissed first on every outcome, including a send chained from
		// SendImageTask.
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		String reply = (String) result;
		if (!CommonUtils.isEmpty(reply))
		{
			activity.ShowToast(reply);
			activity.finish();
		} else
		{
			Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}
