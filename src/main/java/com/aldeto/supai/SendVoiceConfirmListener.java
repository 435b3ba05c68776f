/*
 * Acts on a dialog button for ChatRoomActivity, holding the comment prepared before the dialog was
 * shown. The button index is not checked, so any button this listener is set on will send. The
 * file deleted is the activity's voiceFile field, not something taken from the comment.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.widget.Toast;

import com.aldeto.supai.model.ChatCommentInfo;
import com.aldeto.supai.utils.CommonUtils;

/**
 * On confirm, sends the given comment through SendCommentTask and deletes the voice file. It does
 * so only with a network connection; otherwise it only shows a toast.
 */
final class SendVoiceConfirmListener implements
        android.content.DialogInterface.OnClickListener {
    final ChatRoomActivity activity;

    private final ChatCommentInfo commentInfo;

    SendVoiceConfirmListener(final ChatRoomActivity activity,
            final ChatCommentInfo commentInfo) {
        this.activity = activity;
        this.commentInfo = commentInfo;
    }

    public final void onClick(final DialogInterface dialog,
            final int which) {
        if (CommonUtils.isConnectedNet(this.activity)) {
            new SendCommentTask(this.activity).execute(this.commentInfo);
            this.activity.voiceFile.delete();
        } else {
            // Without a connection the voice file is kept.
            Toast.makeText(this.activity, "未连接网络", Toast.LENGTH_SHORT).show();
        }
    }
}
