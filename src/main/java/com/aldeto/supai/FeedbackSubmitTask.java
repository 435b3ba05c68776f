/*
 * Posts one FeedbackInfo as JSON, wrapped in a Message, to the global server URL. On the UI thread
 * it then shows the server's result text, and it closes the feedback screen when the result is
 * 2310.
 */
package com.aldeto.supai;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.FeedbackResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 反馈提交
 */
final class FeedbackSubmitTask extends BaseAsyncTask {
	final FeedbackActivity feedbackActivity;

	FeedbackSubmitTask(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params[0] is the FeedbackInfo passed to execute, and it is the only argument sent.
		String jsonStr = CommonUtils.toJSON(params[0]);
		int requestCode = CommonUtils
				.getTempValue(RequestCode.FEEDBACK);
		Message msg = new Message(requestCode, true, jsonStr);
		String url = feedbackActivity.getString(R.string.global_url);
		return CommonUtils.postCommit(url, msg);
	}

	@Override
	protected void onPostExecute(Object str) {
		// Errors from dismissing the dialog are swallowed, so the reply is still handled.
		try {
			feedbackActivity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		String result = (String) str;
		Message message = feedbackActivity
				.stringToMessage(result);
		if (message == null) {
			feedbackActivity.ShowToast("与服务器通讯失败");
		} else {
			int value = 0;
			String ret = CommonUtils.getMessageContent(message);
			FeedbackResultInfo feedbackResultInfo = CommonUtils.fromJSON(ret,
					FeedbackResultInfo.class);
			value = feedbackResultInfo.getResult();
			String resultInfo = feedbackResultInfo.getResultInfo();
			// Result 2310 finishes the activity. -2310 or any other negative value shows the
			// server text and keeps the form open. Zero or any other positive value shows a
			// generic error.
			if (value == 2310) {
				feedbackActivity.ShowToast(resultInfo);
				feedbackActivity.finish();
			} else if (value == -2310 || value < 0) {
				feedbackActivity.ShowToast(resultInfo);
			} else {
				feedbackActivity.ShowToast("未知错误");
			}
            super.onPostExecute(value);
		}
	}
}
