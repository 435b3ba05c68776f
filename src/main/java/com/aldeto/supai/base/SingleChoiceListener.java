/*
 * Records the tapped radio item's text as the activity's selected result; nothing reaches the
 * callback until ConfirmClickListener runs.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    private final String[] values;
    
    SingleChoiceListener(BaseActivity activity, String[] values) {
        this.activity = activity;
        this.values = values;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int position) {
		activity.setSelectedResult(values[position]);
	}
}
