/*
 * Sends a train code in the background, then sets up the ticket screen's comment control from the
 * reply. doInBackground passes the TrainCodeContent in params[0] to
 * ShowTrainTicketsActivity.commitTrainCode. onPostExecute parses the returned String as a Message
 * and decodes its content into a TrainResultInfo. It then installs the comment listeners, which
 * reach the activity through this task's activity field.
 */
package com.aldeto.supai;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.TrainCodeContent;
import com.aldeto.supai.model.TrainResultInfo;
import com.aldeto.supai.utils.CommonUtils;

final class TrainQueryTask extends BaseAsyncTask {

	final ShowTrainTicketsActivity activity;

	TrainQueryTask(ShowTrainTicketsActivity activity) {

		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		return ShowTrainTicketsActivity.commitTrainCode(this.activity, (TrainCodeContent) params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		
		// A null or empty reply is only logged, and the comment control is left untouched.
		// super.onPostExecute runs on every path.
		if(result != null && !result.equals("")){
			
			String reply = (String) result;
			
			Message message = CommonUtils.fromJSON(reply, Message.class);
			
			String messageContent = CommonUtils.getMessageContent(message);
			
			// An empty or null message content also skips all setup below, without logging.
			if(messageContent != null && !messageContent.equals("")){
				
				activity.trainResult = CommonUtils.fromJSON(messageContent,
						TrainResultInfo.class);
				
				activity.commentInfos = activity.trainResult.getCommentinfo();
				
				// The view is looked up when the task finishes, so the activity's layout must
				// already be set by then.
				activity.commentControlView = (CommentControlView) activity.findViewById(R.id.commentControlView);
				
				activity.commentContentData.setCommentInfos(activity.commentInfos);
				
				activity.commentControlView.setType(1);
			
				activity.commentControlView.setData(activity.commentContentData);
				
				activity.commentControlView.setCommentListener(new TrainCommentSendListener(this));
				
				activity.commentControlView.setMoreInfoListener(new TrainCommentMoreListener(this));
			}
		}
		else {

			CommonUtils.outErrorLog("ShowTrainTicketsActivity", "Asyn upload train infomation result is null");
		}
		
		super.onPostExecute(result);
	}
}
