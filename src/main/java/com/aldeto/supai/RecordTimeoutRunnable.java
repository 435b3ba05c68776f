/*
 * Runs sixty seconds after recording starts. If the recording flag is still set, it shows a
 * time-limit toast, stops recording and asks to send.
 */
package com.aldeto.supai;

import android.widget.Toast;

final class RecordTimeoutRunnable implements Runnable {
	final StartRecordListener parent;

	RecordTimeoutRunnable(StartRecordListener startRecordListener) {
		this.parent = startRecordListener;
	}

	public void run() {
		if (this.parent.activity.recording) {
			this.parent.activity.ShowToast("语音留言不能超过60秒", Toast.LENGTH_SHORT);
			CommentPostActivity.stopRecordingAndConfirm(this.parent.activity);
		}
	}
}
