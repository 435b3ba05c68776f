package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

final class SendCommentListener implements View.OnClickListener {
	final CommentPostActivity activity;

	SendCommentListener(CommentPostActivity commentPostActivity) {
		activity = commentPostActivity;
	}

	@Override
	public void onClick(View view) {
		// A null comment info means nothing to send; buildComment runs again to build the
		// posted payload.
		if (CommentPostActivity.buildComment(activity) == null) {
			Toast.makeText(activity, "不可以发送空消息", Toast.LENGTH_LONG).show();
			return;
		} else {
			new PostCommentTask(activity)
					.execute(new Object[] { CommentPostActivity.buildComment(activity) });
		}
	}
}
