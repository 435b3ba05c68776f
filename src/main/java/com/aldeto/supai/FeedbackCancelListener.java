/*
 * Cancel button of the feedback screen. It finishes the activity without sending anything, so
 * typed text is discarded.
 */
package com.aldeto.supai;

import android.view.View;

/**
 * 取消按钮事件监听
 */
final class FeedbackCancelListener implements View.OnClickListener {
	final FeedbackActivity feedbackActivity;

	FeedbackCancelListener(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}

	@Override
	public void onClick(View v) {
		feedbackActivity.finish();
	}
}
