/*
 * Turns an img source from the emoji HTML into a drawable by treating the source as a resource ID,
 * sized 22 dp square.
 */
package com.aldeto.supai;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmojiImageGetter implements Html.ImageGetter {
	final EmojiClickListener parent;

	EmojiImageGetter(EmojiClickListener emojiClickListener) {
		this.parent = emojiClickListener;
	}

	public Drawable getDrawable(String source) {
		// A non-numeric source throws NumberFormatException here.
		int resource = Integer.parseInt(source);
		Drawable drawable = this.parent.activity.getResources().getDrawable(resource);
		// Width and height are 22 times density, truncated: density 1.5 gives 33 px.
		drawable.setBounds(
				0,
				0,
				(int) (22 * this.parent.activity.dm.density),
				(int) (22 * this.parent.activity.dm.density));
		return drawable;
	}
}
