package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.ChatLogin;
import com.aldeto.supai.model.ChatLoginResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

/**
 * Posts a chat-room login and, only when the reply's result is 810, opens ChatRoomActivity with
 * the room details. Any other result only shows the reply's result info.
 */
final class ChatLoginTask extends BaseAsyncTask {
    final ChatHallActivity activity;

    /**
     * @param paramChatHallActivity
     *                     the param chat hall activity.
     */
    ChatLoginTask(final ChatHallActivity paramChatHallActivity) {
        this.activity = paramChatHallActivity;
    }

    /**
     * paramVarArgs[0] must be a ChatLogin. It is sent as JSON inside a CHATROOMLOGIN message, and
     * the raw reply is returned for onPostExecute.
     */
    protected final Object doInBackground(final Object... paramVarArgs) {
        final Message message = new Message(RequestCode.CHATROOMLOGIN.getValue(),
                true, CommonUtils.toJSON((ChatLogin) paramVarArgs[0]));
        return CommonUtils.postCommit(this.activity.getResources().getString(
                R.string.url_comment_save), message);
    }

    protected final void onPostExecute(final Object paramObject) {
        // A null or empty reply, or one with no message content, does nothing here apart from
        // closing the dialog below.
        if (paramObject != null) {
            if (!paramObject.equals("")) {
                final String msg = CommonUtils.getMessageContent(
                        (Message) CommonUtils.fromJSON((String) paramObject,
                                Message.class));
                if ((msg != null) && (!msg.equals(""))) {
                    // 此时msg为大厅返回的信息
                    this.activity.loginResult = (ChatLoginResultInfo) CommonUtils
                            .fromJSON(msg, ChatLoginResultInfo.class);
                    // Only 810 opens the room. Every other code falls to a toast of its result
                    // info.
                    if (this.activity.loginResult.getResult() == 810) {
                        Toast.makeText(this.activity,
                                this.activity.loginResult.getResultInfo(),
                                Toast.LENGTH_SHORT).show();
                        final Intent localIntent = new Intent(this.activity,
                                ChatRoomActivity.class);
                        final Bundle localBundle = new Bundle();
                        localBundle.putString("roomName",
                                this.activity.roomName);
                        localBundle.putInt("roomPersonNum",
                                this.activity.loginResult.getChatroom()
                                        .getRoomPersonCount());
                        localBundle.putString("roomInfo", this.activity.hallName);
                        localBundle.putInt("roomId", this.activity.roomIndex);
                        localBundle.putInt("hallId", this.activity.hallId);
                        // The whole login reply JSON is handed on as well, so the room screen gets
                        // all of it, not just the fields above.
                        localBundle.putString("loginChatResult", msg);
                        localIntent.putExtra("chatRoomInfo", localBundle);
                        this.activity.startActivity(localIntent);
                    } else {
                        Toast.makeText(this.activity,
                                this.activity.loginResult.getResultInfo(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // This runs whatever the reply was, so the progress dialog closes even for null or empty
        // responses.
        this.activity.progressDialog.dismiss();
        super.onPostExecute(paramObject);
    }
}
