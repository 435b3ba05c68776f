/*
 * Handles a click on the positive button from DialogBuilder2.create. It calls the builder's
 * positive listener with the dialog and BUTTON1 (the positive id), then dismisses the dialog. The
 * listener is read when the click happens.
 */
package com.aldeto.supai;

import android.app.Dialog;
import android.view.View;

@SuppressWarnings("unused")
final class DialogPositiveListener implements View.OnClickListener {
	private final CustomDialog2 dialog;
	final DialogBuilder2 builder;

	DialogPositiveListener(DialogBuilder2 builder, CustomDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.builder.positiveListener.onClick(dialog, Dialog.BUTTON1);
		dialog.dismiss();
	}

}
