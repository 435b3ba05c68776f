/*
 * Dialog button handler that posts a prepared CommentInfo when a network connection is available.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.widget.Toast;

import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.utils.CommonUtils;

final class SendRecordConfirmListener implements DialogInterface.OnClickListener {
	final CommentPostActivity activity;
	private final CommentInfo info;

	SendRecordConfirmListener(CommentPostActivity activity, CommentInfo info) {
		this.activity = activity;
		this.info = info;
	}

	public void onClick(DialogInterface dialogInterface, int selectNumber) {
		if (CommonUtils.isConnectedNet(this.activity)) {
			new PostCommentTask(this.activity).execute(info);
			// The voice file is deleted right after the task starts, and the task gets only info.
			// Without a connection the file is kept and only a toast shows.
			this.activity.voiceFile.delete();
		} else {
			Toast.makeText(this.activity, "未连接网络", Toast.LENGTH_SHORT).show();
		}
	}
}
