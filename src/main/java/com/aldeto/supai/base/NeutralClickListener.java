/*
 * Handler for the multi-choice dialog's neutral button; it takes no action beyond letting the
 * dialog close.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;

final class NeutralClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    NeutralClickListener(BaseActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int position) {
	}
}
