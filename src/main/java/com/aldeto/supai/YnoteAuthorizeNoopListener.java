/*
 * Dialog button handler with an empty body; pressing the button only closes the dialog, which
 * AlertDialog does by itself.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class YnoteAuthorizeNoopListener implements DialogInterface.OnClickListener {
	final YnoteAuthorizeActivity activity;
	
	YnoteAuthorizeNoopListener(YnoteAuthorizeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
