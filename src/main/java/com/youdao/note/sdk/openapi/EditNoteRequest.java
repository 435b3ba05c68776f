/*
 * Message of type 4 that carries note content; the constructor stamps the current time in
 * milliseconds as the transaction. Both directions handle the base fields first, then the content,
 * and fromBundle only fills content if setYNoteContent was called beforehand.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

/**
 * 包含笔记请求的消息
 * 
 */
public class EditNoteRequest extends BaseMessage {

	private IYNoteContent mYNoteContent;

	/**
	 * 构造方法
	 * 
	 */
	public EditNoteRequest() {
		setMsgType(4);
		setTransaction(String.valueOf(System.currentTimeMillis()));
	}

	@Override
	public void fromBundle(Bundle bundle) {
		super.fromBundle(bundle);
		if (mYNoteContent != null)
			mYNoteContent.fromBundle(bundle);
	}

	/**
	 * 设置YNoteContent
	 * 
	 * @param ynoteContent
	 *            待设置的YNoteContent
	 */
	public void setYNoteContent(IYNoteContent ynoteContent) {
		mYNoteContent = ynoteContent;
	}

	@Override
	public void toBundle(Bundle bundle) {
		super.toBundle(bundle);
		if (mYNoteContent != null)
			mYNoteContent.toBundle(bundle);
	}
}
