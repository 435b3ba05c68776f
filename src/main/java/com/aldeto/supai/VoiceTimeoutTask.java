/*
 * Enforces the 60-second voice limit. If the activity is still recording when this runs, it shows
 * a toast and stops the recording through stopRecordingAndConfirm. If the user already released
 * the button, it does nothing.
 */
package com.aldeto.supai;

import android.widget.Toast;

final class VoiceTimeoutTask implements Runnable {
    final VoiceLongClickListener longClickListener;

    VoiceTimeoutTask(final VoiceLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public final void run() {
        if (this.longClickListener.activity.recording) {
            this.longClickListener.activity.ShowToast("语音留言不能超过60秒", Toast.LENGTH_SHORT);
            ChatRoomActivity.stopRecordingAndConfirm(this.longClickListener.activity);
        }
    }
}
