/*
 * Answers the train comment control's send callback by opening CommentPostActivity, started for a
 * result with request code 1. It passes infotype 1 in a nested "personalInfo" bundle, with no
 * bookid, and ignores the callback's arguments.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;

import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.model.ICommentListener;

final class TrainCommentSendListener implements ICommentListener {

	final TrainQueryTask owner;

	TrainCommentSendListener(TrainQueryTask trainQueryTask) {

		this.owner = trainQueryTask;
	}

	@Override
	public final void onSendCommentSuccess(CommentInfo[] newArray, Object object) {
		
		// 发表评论
		Intent intent = new Intent(owner.activity, CommentPostActivity.class);
		Bundle bl = new Bundle();
		bl.putInt("infotype", 1);
		intent.putExtra("personalInfo", bl);
		owner.activity.startActivityForResult(intent, 1);
	}
}
