/*
 * Sends the composed chat comment through SendCommentTask when it is non-blank, otherwise shows a
 * "content cannot be empty" toast; the message box is cleared in both cases.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

final class SendClickListener implements View.OnClickListener {
    final ChatRoomActivity activity;

    SendClickListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(final View v) {
        // buildChatComment is called once per check and again for the send, so it must return the
        // same content each time.
        if ((this.activity.buildChatComment() == null)
                || (this.activity.buildChatComment().toString().trim().equals(""))) {
            Toast.makeText(this.activity, "发送内容不可为空!", Toast.LENGTH_LONG)
                    .show();
            ChatRoomActivity.messageEdit.setText("");
        } else {
            new SendCommentTask(this.activity).execute(this.activity.buildChatComment());
            // The comment was built before this line runs, so clearing the box does not change
            // what is sent.
            ChatRoomActivity.messageEdit.setText("");
        }
    }
}
