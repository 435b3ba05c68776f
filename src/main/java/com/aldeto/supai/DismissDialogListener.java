/*
 * Empty dialog button handler for CommentPostActivity; the AlertDialog closes itself after the
 * click, so the button only dismisses it.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final CommentPostActivity activity;

	DismissDialogListener(CommentPostActivity commentPostActivity) {
		this.activity = commentPostActivity;
	}

	public void onClick(DialogInterface dialogInterface, int selectNumber) {
	}
}
