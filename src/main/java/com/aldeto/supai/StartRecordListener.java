/*
 * Starts a voice recording on a long press of the record button. It sets the activity's recording
 * flags, shows a popup over the comment field and records microphone audio to the activity's voice
 * file. RecordTimeoutRunnable is scheduled to end the recording after sixty seconds, and
 * RecordTouchListener ends it earlier when the finger lifts.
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

final class StartRecordListener implements View.OnLongClickListener {
	final CommentPostActivity activity;

	StartRecordListener(CommentPostActivity commentPostActivity) {
		this.activity = commentPostActivity;
	}

	public boolean onLongClick(View v) {
		this.activity.recordCanceled = 0;
		this.activity.recording = true;
		this.activity.voiceButton.setText("松开发送");
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		View view = this.activity.getLayoutInflater().inflate(
				R.layout.sp_post_voice_comment_pop, null);
		// The popup is half the screen width by 150 px, so a 1080 px wide screen gives 540 by 150.
		this.activity.recordPopup = new PopupWindow(view, screenWidth / 2, 150);
		this.activity.recordPopup.showAtLocation(CommentPostActivity.messageEdit, Gravity.CENTER, 0, 0);
		try {
			// MediaRecorder calls must follow this order: source, format, encoder, file, then
			// prepare and start. Out of order they throw IllegalStateException.
			this.activity.recorder = new MediaRecorder();
			this.activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			this.activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
			this.activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			this.activity.recorder.setOutputFile(this.activity.voiceFile.getAbsolutePath());
			this.activity.recorder.prepare();
			this.activity.recorder.start();
			// The Handler binds to the looper of the thread running onLongClick, the main thread,
			// so the timeout runs there.
			Handler handler = new Handler();
			Runnable run = new RecordTimeoutRunnable(this);
			handler.postDelayed(run, 60000);
		} catch (IllegalStateException e) {
			// On failure the recorder is reset, released and dropped so no half-prepared instance
			// remains. Returning false tells the view the long click was not consumed.
			this.activity.recorder.reset();
			this.activity.recorder.release();
			this.activity.recorder = null;
			CommentPostActivity.markRecordCanceled(this.activity);
			CommonUtils.outErrorLog(this.activity, e);
			return false;
		} catch (IOException e) {
			this.activity.recorder.reset();
			this.activity.recorder.release();
			this.activity.recorder = null;
			CommentPostActivity.markRecordCanceled(this.activity);
			CommonUtils.outErrorLog(this.activity, e);
			return false;
		}
		return true;
	}
}
