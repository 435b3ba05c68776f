package com.youdao.note.sdk.openapi;

import android.os.Bundle;

/**
 * Stand-in for the note vendor's SDK message base (no registry serves the SDK). YNoteAPIV1
 * writes a message into the bundle it sends with toBundle; the message type goes under the key
 * that YNoteAPIV1.handleIntent reads back.
 */
public class BaseMessage {

	private int mMsgType;

	public void toBundle(Bundle bundle) {
		bundle.putInt("com.yodao.note.openapi.message.type", mMsgType);
	}
}
