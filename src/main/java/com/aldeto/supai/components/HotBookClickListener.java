/*
 * Each listener is bound to one slot of a preview array; a click hands previews[index] to
 * hotBook.raiseShowHotBook with null as extra data, reading the array only at click time.
 */
package com.aldeto.supai.components;

import android.view.View;

import com.aldeto.supai.model.BookInfoPreview;

final class HotBookClickListener implements View.OnClickListener {
	final HotBook hotBook;
	private final BookInfoPreview[] previews;
	private final int index;

	HotBookClickListener(HotBook hotBook, BookInfoPreview[] previews, int index) {
		this.hotBook = hotBook;
		this.previews = previews;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		hotBook.raiseShowHotBook(previews[index], null);
	}
}
