/*
 * Runs a chat-room login off the UI thread for the chat hall and, on a successful reply, opens the
 * chat room. doInBackground wraps the ChatLogin in a CHATROOMLOGIN message and posts it to the URL
 * in the url_comment_save string resource. onPostExecute unwraps the reply twice, first as the
 * outer Message and then its content as a ChatLoginResultInfo, and stores it in the activity's
 * loginResult. It then either starts ChatRoomActivity or only shows the result text. The caller
 * must have shown the activity's progressDialog, because it is dismissed at the end whatever the
 * outcome.
 */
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

final class ChatLoginTask extends BaseAsyncTask {
    /**
     * Chat hall whose roomName, roomIndex, hallId, hallName and progressDialog are read, and whose
     * loginResult is written, on the UI thread in onPostExecute.
     */
    final ChatHallActivity activity;

    /**
     * @param activity
     *                     the chat hall that starts the login.
     */
    ChatLoginTask(final ChatHallActivity activity) {
        this.activity = activity;
    }

    /**
     * params[0] must be a ChatLogin. It is sent as JSON inside a CHATROOMLOGIN message, and
     * the raw reply is returned for onPostExecute.
     */
    protected final Object doInBackground(final Object... params) {
        final Message message = new Message(RequestCode.CHATROOMLOGIN.getValue(),
                true, CommonUtils.toJSON((ChatLogin) params[0]));
        return CommonUtils.postCommit(this.activity.getResources().getString(
                R.string.url_comment_save), message);
    }

    protected final void onPostExecute(final Object result) {
        if (result != null) {
            // An empty reply is handled like null: no toast and no navigation, only the dialog
            // dismissal below.
            if (!result.equals("")) {
                final String msg = CommonUtils.getMessageContent(
                        CommonUtils.fromJSON((String) result,
                                Message.class));
                if ((msg != null) && (!msg.equals(""))) {
                    // 此时msg为大厅返回的信息
                    this.activity.loginResult = CommonUtils
                            .fromJSON(msg, ChatLoginResultInfo.class);
                    // 810 is the only result code that opens the room; any other code shows its
                    // result text in a toast and stays in the hall.
                    if (this.activity.loginResult.getResult() == 810) {
                        Toast.makeText(this.activity,
                                this.activity.loginResult.getResultInfo(),
                                Toast.LENGTH_SHORT).show();
                        final Intent intent = new Intent(this.activity,
                                ChatRoomActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putString("roomName",
                                this.activity.roomName);
                        bundle.putInt("roomPersonNum",
                                this.activity.loginResult.getChatroom()
                                        .getRoomPersonCount());
                        bundle.putString("roomInfo", this.activity.hallName);
                        bundle.putInt("roomId", this.activity.roomIndex);
                        bundle.putInt("hallId", this.activity.hallId);
                        // The whole result JSON string is passed along with the separate fields,
                        // all inside the bundle stored under the chatRoomInfo extra.
                        bundle.putString("loginChatResult", msg);
                        intent.putExtra("chatRoomInfo", bundle);
                        this.activity.startActivity(intent);
                    } else {
                        Toast.makeText(this.activity,
                                this.activity.loginResult.getResultInfo(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Runs on every path, including null, empty or unparsable content, so the progress dialog
        // never stays open.
        this.activity.progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
