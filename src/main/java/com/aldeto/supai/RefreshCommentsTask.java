/*
 * Fetches recent chat room comments in the background and applies them to ChatRoomActivity.
 * doInBackground sends the ObtainRecentComment in params[0] as JSON with the refresh request code.
 * onPostExecute stores the parsed reply in recentCommentResult; on result 1210 it updates the
 * online count and the comment list.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ObtainRecentComment;
import com.aldeto.supai.model.RecentCommentResultInfo;
import com.aldeto.supai.utils.CommonUtils;

final class RefreshCommentsTask extends BaseAsyncTask {
	final ChatRoomActivity activity;

	RefreshCommentsTask(ChatRoomActivity chatRoomActivity) {
		activity = chatRoomActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Message message = new Message(RequestCode.REFRESHCHATROOMCOMMENTS.getValue(), true,
				CommonUtils.toJSON((ObtainRecentComment) params[0]));
		return CommonUtils.postCommit(
				this.activity.getResources().getString(R.string.upload_url), message);
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null or empty reply, or an empty message body, is skipped without any toast.
		if (result != null && !result.equals("")) {
			Message message = CommonUtils.fromJSON((String) result, Message.class);
			String json = CommonUtils.getMessageContent(message);
			if (json != null && !json.equals("")) {
				activity.recentCommentResult = CommonUtils.fromJSON(
						json, RecentCommentResultInfo.class);
				if (activity.recentCommentResult.getResult() == 1210) {
					if (activity.recentCommentResult.getChatroom() != null) {
						// Shows the room's person count in brackets with a fixed suffix, so a
						// count of 12 gives (12 followed by that suffix.
						activity.onlineCountView
								.setText("("
										+ activity.recentCommentResult.getChatroom()
												.getRoomPersonCount() + "人在线)");
					}
					// comments is replaced even when null; only a non-null list resets the adapter
					// and sends message 4368 to refreshHandler.
					activity.comments = activity.recentCommentResult.getRecentCommentInfo();
					if (activity.comments != null) {
						activity.commentList.setAdapter(activity.commentAdapter);
						activity.refreshHandler.sendEmptyMessage(4368);
					}
				} else {
					// Any other result code shows the server's info text as a toast.
					Toast.makeText(activity, activity.recentCommentResult.getResultInfo(),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
		// The base class gets the raw reply on every path.
		super.onPostExecute(result);
	}
}
