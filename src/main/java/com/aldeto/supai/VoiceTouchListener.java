/*
 * Watches touches on the voice button and stops the recording when the finger lifts while
 * recording is active. When recordCanceled is 1 it only shows an error toast. It always returns
 * false, so the button's own handling, including long-press detection, still receives the events.
 */
package com.aldeto.supai;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class VoiceTouchListener implements View.OnTouchListener {
    final ChatRoomActivity activity;

    VoiceTouchListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(final View v,
            final MotionEvent event) {

        if (this.activity.recordCanceled == 1)
            Toast.makeText(this.activity, "录音出错啦！", Toast.LENGTH_SHORT).show();
        else {
            if (this.activity.recording) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        ChatRoomActivity.stopRecordingAndConfirm(this.activity);
                    default:
                        break;
                }
            }
        }
        return false;
    }
}
