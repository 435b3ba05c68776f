/*
 * Clears the activity's recording flag, which the finger-lift and sixty-second timeout handlers
 * check before stopping.
 */
package com.aldeto.supai;

import android.view.View;

final class CancelRecordListener implements View.OnClickListener {
	final CommentPostActivity activity;

	CancelRecordListener(CommentPostActivity commentPostActivity) {
		this.activity = commentPostActivity;
	}

	public void onClick(View v) {
		this.activity.recording = false;
	}
}
