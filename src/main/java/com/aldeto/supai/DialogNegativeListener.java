/*
 * Handles a click on the negative button from DialogBuilder2.create. It calls the builder's
 * negative listener with the dialog and BUTTON2 (the negative id), then dismisses the dialog. The
 * listener is read when the click happens.
 */
package com.aldeto.supai;

import android.app.Dialog;
import android.view.View;

@SuppressWarnings("unused")
final class DialogNegativeListener implements View.OnClickListener {
	private final CustomDialog2 dialog;
	final DialogBuilder2 builder;

	DialogNegativeListener(DialogBuilder2 builder, CustomDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.builder.negativeListener.onClick(dialog, Dialog.BUTTON2);
		dialog.dismiss();
	}

}
