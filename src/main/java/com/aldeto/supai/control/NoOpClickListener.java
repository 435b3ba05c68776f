/*
 * Click listener that does nothing; CommentAdapter sets it on every nickname view.
 */
package com.aldeto.supai.control;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final CommentAdapter adapter;

	/**
	 * 单击事件空处理
	 * @param adapter 		评论适配器
	 */
	NoOpClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
