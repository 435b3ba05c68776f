/*
 * Starts a voice recording when the voice button is long-pressed. It marks the activity as
 * recording and shows a centred popup over the comment list. It then records AMR-NB audio from the
 * microphone into the activity's voiceFile. A VoiceTimeoutTask is scheduled 60 seconds later to
 * stop a recording still running, and VoiceTouchListener stops it when the finger lifts.
 */
package com.aldeto.supai;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.aldeto.supai.utils.CommonUtils;

import java.io.IOException;

final class VoiceLongClickListener implements View.OnLongClickListener {
    final ChatRoomActivity activity;

    VoiceLongClickListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(final View v) {
        boolean started = false;
        this.activity.recording = true;
        this.activity.voiceButton.setText("松开发送");
        final DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenWidth = metrics.widthPixels;
        final View view = activity.getLayoutInflater().inflate(R.layout.show_voice_block, null);
        // The popup is half the screen wide and 150 pixels tall; on a 1080-pixel-wide screen it is
        // 540 by 150.
        this.activity.recordPopup = new PopupWindow(view, screenWidth / 2, 150);
        this.activity.recordPopup.showAtLocation(this.activity.commentList,
                Gravity.CENTER, 0, 0);
        try {
            this.activity.recorder = new MediaRecorder();
            // MediaRecorder requires this order (source, output format, encoder, output file,
            // prepare, start); a call out of order throws IllegalStateException.
            this.activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
            this.activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.activity.recorder.setOutputFile(this.activity.voiceFile.getAbsolutePath());
            this.activity.recorder.prepare();
            this.activity.recorder.start();
            // The Handler uses the current thread's looper, so the timeout runs on the UI thread;
            // 60000 ms is the 60-second limit that VoiceTimeoutTask's toast reports.
            new Handler().postDelayed(new VoiceTimeoutTask(this), 60000L);
            started = true;
        } catch (final IllegalStateException e) {
            // On failure the recorder is reset, released and set to null, and the partial voice
            // file is deleted.
            this.activity.recorder.reset();
            this.activity.recorder.release();
            this.activity.recorder = null;
            this.activity.deleteVoiceFile();
            CommonUtils.outErrorLog(this.activity, e);
        } catch (final IOException e) {
            this.activity.recorder.reset();
            this.activity.recorder.release();
            this.activity.recorder = null;
            this.activity.deleteVoiceFile();
            CommonUtils.outErrorLog(this.activity, e);
        }
        // true consumes the long press; false, when recording failed, leaves the event unconsumed.
        return started;
    }
}
