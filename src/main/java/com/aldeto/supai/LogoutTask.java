/*
 * Posts the chat-room logout request in the background, then parses the reply on the UI thread.
 * Every branch finishes the activity. A missing reply or empty message content adds a
 * communication-failure toast, and a result other than 1010 shows the server's resultInfo.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.ChatLogout;
import com.aldeto.supai.model.ChatLogoutResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

final class LogoutTask extends BaseAsyncTask {
    final ChatRoomActivity activity;

    LogoutTask(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Expects exactly one parameter, a ChatLogout, which is serialised to JSON and sent under
        // the CHATROOMLOGOUT request code.
        ChatLogout logoutInfo = (ChatLogout) params[0];
        Message message = new Message(RequestCode.CHATROOMLOGOUT.getValue(), true,
                CommonUtils.toJSON(logoutInfo));
        return CommonUtils.postCommit(this.activity.getResources().getString(R.string.interface_addr), message);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result == null || result.equals("")) {
            this.activity.finish();
            Toast.makeText(this.activity, "与服务器通信失败", Toast.LENGTH_SHORT).show();
        } else {
            // The raw reply is a JSON Message envelope, and getMessageContent pulls out the inner
            // JSON that holds ChatLogoutResultInfo.
            Message message = CommonUtils.fromJSON((String) result, Message.class);
            String json = CommonUtils.getMessageContent(message);
            if (json == null || json.equals("")) {
                this.activity.finish();
                Toast.makeText(this.activity, "与服务器通信失败", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.logoutResult = CommonUtils.fromJSON(json, ChatLogoutResultInfo.class);
                // Result 1010 closes without a message. Any other code toasts resultInfo first and
                // then closes.
                if (this.activity.logoutResult.getResult() == 1010) {
                    this.activity.finish();
                } else {
                    Toast.makeText(this.activity, this.activity.logoutResult.getResultInfo(), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                }
            }
        }
        super.onPostExecute(result);
    }
}
