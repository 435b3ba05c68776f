/*
 * Cancel-button handler for the exit dialog; it takes no action, so the dialog just closes.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    CancelClickListener(BaseActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int position) {
	}
}
