/*
 * Handles touches on the record button. After a failed start it shows an error toast on every
 * touch event. While recording, a finger lift stops the recording and asks whether to send it.
 */
package com.aldeto.supai;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class RecordTouchListener implements View.OnTouchListener {
	final CommentPostActivity activity;

	RecordTouchListener(CommentPostActivity commentPostActivity) {
		this.activity = commentPostActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (this.activity.recordCanceled == 1) {
			Toast.makeText(this.activity, "录音出错啦！", Toast.LENGTH_SHORT).show();
		} else if (this.activity.recording) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				CommentPostActivity.stopRecordingAndConfirm(this.activity);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			default:
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the button's own long-click detection,
		// which starts recording, still runs.
		return false;
	}
}
