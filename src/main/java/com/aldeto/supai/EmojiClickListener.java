/*
 * Inserts the tapped emoji into the comment field at the cursor as an image span, then hides the
 * picker grid.
 */
package com.aldeto.supai;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.aldeto.supai.utils.SmileyUtils;

final class EmojiClickListener implements AdapterView.OnItemClickListener {

	final CommentPostActivity activity;

	EmojiClickListener(CommentPostActivity commentPostActivity) {
		this.activity = commentPostActivity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Html.ImageGetter getter = new EmojiImageGetter(this);
		CommentPostActivity.messageEdit.setFocusable(true);
		// The img source is the string at the same position in SmileyUtils.mImage.
		// EmojiImageGetter parses it as an integer resource ID, so each entry must be a decimal
		// number.
		Spanned span = Html.fromHtml("<img src='" + SmileyUtils.mImage[position] + "'/>", getter,
				null);
		int start = CommentPostActivity.messageEdit.getSelectionStart();
		// insert adds at the selection start and leaves any selected text in place.
		CommentPostActivity.messageEdit.getText().insert(start, span);
		CommentPostActivity.enableHtmlMode(activity);
		this.activity.emojiGrid.setVisibility(View.GONE);
	}
}
