package com.youdao.note.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the note vendor's SDK callback interface (no registry serves the SDK): the two
 * callbacks that YNoteAPIV1.handleIntent hands a request or a response to.
 */
public interface IYNoteEventHandler {

	void handleRequest(Intent intent);

	void handleResponse(Intent intent);
}
