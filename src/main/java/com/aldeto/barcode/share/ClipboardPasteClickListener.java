/*
 * Copies the clipboard text into the share screen's content when the paste button is tapped.
 */
package com.aldeto.barcode.share;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

final class ClipboardPasteClickListener implements View.OnClickListener {

	final ShareActivity activity;

	ClipboardPasteClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	/***
	 * 粘贴文本按钮的点击事件处理
	 */
	@Override
	public void onClick(View v) {
		ClipboardManager clip = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// If the clipboard holds no text, the current content stays unchanged.
		if (clip.hasText()) {
			activity.setContent(clip.getText().toString());
		}
	}
}
