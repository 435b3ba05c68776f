/*
 * Handler for the message dialog's only button; it takes no action, so the dialog just closes.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    NoOpClickListener(BaseActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int position) {
	}
}
