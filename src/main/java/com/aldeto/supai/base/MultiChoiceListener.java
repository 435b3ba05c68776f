/*
 * Toggle handler for the multi-choice dialog that does nothing; the dialog itself records each
 * toggle in the checked array.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final BaseActivity activity;

    MultiChoiceListener(BaseActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int position,
			boolean value) {
	}

}
