package com.youdao.note.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the note vendor's SDK factory (no registry serves the SDK): hands out the SDK's
 * API implementation, YNoteAPIV1, for the caller's context and user code.
 */
public class YNoteAPIFactory {

	public static IYNoteAPI getYNoteAPI(Context context, String userCode) {
		return new YNoteAPIV1(context, userCode);
	}
}
