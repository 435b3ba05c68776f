package com.youdao.note.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the note vendor's Android OpenAPI SDK interface (no registry serves the SDK):
 * the members that the app's YNoteAPIV1 implements and the app calls.
 */
public interface IYNoteAPI {

	int getSupportAPIVersion();

	boolean handleIntent(Intent intent, IYNoteEventHandler handler);

	boolean isRegistered();

	boolean isYNoteAppInstalled();

	boolean isYNoteAppSupportAPI();

	boolean openYNoteApp();

	void registerApp();

	boolean sendRequest(BaseMessage req);

	boolean sendResponse(BaseMessage resp);

	void unregisterApp();
}
