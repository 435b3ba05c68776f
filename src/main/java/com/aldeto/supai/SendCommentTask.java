/*
 * Sends one chat comment in the background and applies the server's reply to the activity on the
 * UI thread. Result 1110 replaces the activity's comments with the recent comments returned,
 * redraws the list through refreshHandler message 4368, and restarts the refresh timer. Any other
 * result only shows its resultInfo.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.ChatCommentInfo;
import com.aldeto.supai.model.ChatCommentResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

final class SendCommentTask extends BaseAsyncTask {
    final ChatRoomActivity activity;

    SendCommentTask(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Takes one parameter, the ChatCommentInfo to send, which is serialised to JSON under the
        // CHATROOMSENDCOMMENTS request code.
        ChatCommentInfo chatCommentInfo = (ChatCommentInfo) params[0];
        Message message = new Message(RequestCode.CHATROOMSENDCOMMENTS.getValue(), true,
                CommonUtils.toJSON(chatCommentInfo));
        return CommonUtils.postCommit(this.activity.getResources().getString(R.string.interface_addr),
                message);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null or empty reply, or an envelope with empty content, only toasts a failure and
        // leaves the comments and the timer untouched.
        if (result == null || result.equals("")) {
            Toast.makeText(this.activity, "与服务器通信失败", Toast.LENGTH_SHORT).show();
        } else {
            Message message = CommonUtils.fromJSON((String) result, Message.class);
            String json = CommonUtils.getMessageContent(message);
            if (json == null || json.equals("")) {
                Toast.makeText(this.activity, "与服务器通信失败", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.commentResult = CommonUtils.fromJSON(json,
                        ChatCommentResultInfo.class);
                if (this.activity.commentResult.getResult() == 1110) {
                    Toast.makeText(this.activity, this.activity.commentResult.getResultInfo(), Toast.LENGTH_SHORT)
                            .show();
                    this.activity.comments = this.activity.commentResult.getRecentCommentInfo();
                    if (this.activity.comments != null) {
                        // Setting the adapter again rebinds the list to the new array. The redraw
                        // itself runs later, when refreshHandler processes message 4368.
                        this.activity.commentList.setAdapter(this.activity.commentAdapter);
                        this.activity.refreshHandler.sendEmptyMessage(4368);
                    }
                    // refreshTimer must already be non-null here. It is cancelled before
                    // startRefreshTimer() is called again.
                    this.activity.refreshTimer.cancel();
                    this.activity.startRefreshTimer();
                } else {
                    Toast.makeText(this.activity, this.activity.commentResult.getResultInfo(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
        super.onPostExecute(result);
    }
}
