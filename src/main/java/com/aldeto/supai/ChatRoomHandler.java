/*
 * Runs chat-room work on the thread that owns this Handler. Message 4624 starts a
 * RefreshCommentsTask built from the activity's recent-comment request, and message 4368 redraws
 * the comment list from activity.comments.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChatRoomHandler extends Handler {
    final ChatRoomActivity activity;

    ChatRoomHandler(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4624: {
                RefreshCommentsTask task = new RefreshCommentsTask(this.activity);
                task.execute(ChatRoomActivity.buildRecentCommentRequest(this.activity));
                break;
            }
            case 4368: {
                try {
                    // Any exception from the redraw becomes a short communication-failure toast
                    // instead of propagating.
                    this.activity.commentAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(this.activity, "与服务器通信失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        super.handleMessage(msg);
    }
}
