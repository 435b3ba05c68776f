/*
 * Shows or hides the emoji grid on each click.
 */
package com.aldeto.supai;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {
	final CommentPostActivity activity;

	ToggleVisibilityListener(CommentPostActivity commentPostActivity) {
		activity = commentPostActivity;
	}

	public void onClick(View view) {
		// Only VISIBLE counts as shown, so GONE or INVISIBLE both switch to VISIBLE. Hiding uses
		// GONE, so the grid gives up its layout space.
		if (this.activity.emojiGrid.getVisibility() == View.VISIBLE) {
			this.activity.emojiGrid.setVisibility(View.GONE);
		} else {
			this.activity.emojiGrid.setVisibility(View.VISIBLE);
		}
	}
}
