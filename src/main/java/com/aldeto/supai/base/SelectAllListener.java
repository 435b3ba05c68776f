/*
 * Select-all handler for the multi-choice dialog: it checks every item, or unchecks all if all
 * were already checked, then reopens the dialog from the builder.
 */
package com.aldeto.supai.base;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class SelectAllListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    
    private final boolean[] checked;
    
    private final AlertDialog.Builder builder;

    SelectAllListener(BaseActivity activity, boolean[] checked, AlertDialog.Builder builder) {
        this.activity = activity;
        this.checked = checked;
        this.builder = builder;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// count tallies the items that were already checked: true, false, true ends at 2, so all
		// stay checked; three trues reach 3 and all are cleared.
		int count = 0;
		for (int i = 0; i < checked.length; i++) {
			if (!checked[i]) {
				checked[i] = true;
			}
			else count++;
		}
		
		// 已全部选中时取消全选
		if(count == checked.length) {
			for (int i = 0; i < checked.length; i++) {
				checked[i] = false;
			}
		}
		
		builder.show();
	}
}
