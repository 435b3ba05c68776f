/*
 * Posts a comment to the upload URL in the background and reports the outcome on
 * CommentPostActivity. doInBackground wraps the CommentInfo in params[0] as JSON in a Message with
 * the PostComments request code. onPostExecute unwraps the reply; on result 510 it hands the reply
 * back to the caller and closes the screen.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.CommentResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

final class PostCommentTask extends BaseAsyncTask {
	final CommentPostActivity activity;

	PostCommentTask(CommentPostActivity commentPostActivity) {
		this.activity = commentPostActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Message message = new Message(RequestCode.PostComments.getValue(), true,
				CommonUtils.toJSON((CommentInfo) params[0]));
		return CommonUtils.postCommit(
				this.activity.getResources().getString(R.string.upload_url), message);
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null or empty reply is reported as no network connection.
		if (result != null && !result.equals("")) {
			Message message = CommonUtils.fromJSON((String) result, Message.class);
			String json = CommonUtils.getMessageContent(message);
			if (json != null && !json.equals("")) {
				CommentResultInfo resultInfo = CommonUtils.fromJSON(json,
						CommentResultInfo.class);
				if (resultInfo.getResult() == 510) {
					Toast.makeText(this.activity, resultInfo.getResultInfo(), Toast.LENGTH_LONG)
							.show();
					Intent intent = activity.getIntent();
					// The caller gets the raw reply JSON under newcomment, added to the intent
					// this activity was started with.
					intent.putExtra("newcomment", json);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					// Any other result code only shows the server's info text, and the screen
					// stays open.
					Toast.makeText(this.activity, resultInfo.getResultInfo(), Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(this.activity, "服务器去度假了", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this.activity, "未连接网络", Toast.LENGTH_SHORT).show();
		}
		// The base class always gets the raw reply, whichever branch ran.
		super.onPostExecute(result);
	}
}
