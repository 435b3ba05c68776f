package com.aldeto.supai;

import android.content.DialogInterface;

final class YnoteAuthorizeNoopListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeNoopListener(YnoteAuthorizeActivity ynoteauthorizeactivity) {
		activity = ynoteauthorizeactivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
