/*
 * Handles a dialog click by appending the chosen item string to the code field of
 * InputCodeActivityBak.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class AppendItemDialogListener implements android.content.DialogInterface.OnClickListener {

	AppendItemDialogListener(InputCodeActivityBak inputcodeactivitybak, String[] items) {
		super();
		activity = inputcodeactivitybak;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes items, so the array must follow the dialog's list order. The joined text
		// is trimmed before it is set back.
		final String text = activity.codeEdit.getText().append(items[which]).toString().trim();
		activity.codeEdit.setText(text);
	}
	
	final InputCodeActivityBak activity;
	private final String[] items;
}
