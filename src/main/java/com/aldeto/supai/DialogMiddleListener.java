/*
 * Handles a click on the middle button from DialogBuilder2.create. It calls the builder's middle
 * listener with the dialog and BUTTON3 (the neutral id), then dismisses the dialog. The listener
 * is read when the click happens.
 */
package com.aldeto.supai;

import android.app.Dialog;
import android.view.View;

@SuppressWarnings("unused")
final class DialogMiddleListener implements View.OnClickListener {
	private final CustomDialog2 dialog;
	final DialogBuilder2 builder;

	DialogMiddleListener(DialogBuilder2 builder, CustomDialog2 dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.builder.middleListener.onClick(dialog, Dialog.BUTTON3);
		dialog.dismiss();
	}

}
