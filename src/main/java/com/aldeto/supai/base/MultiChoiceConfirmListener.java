/*
 * Confirm handler for the multi-choice dialog that joins the texts of the checked items into one
 * string for the callback.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class MultiChoiceConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    
    private final String[] values;
    
    private final boolean[] checked;
    
    private final Handler.Callback callback;

    MultiChoiceConfirmListener(BaseActivity activity, String[] values, boolean[] checked, Handler.Callback callback) {
        this.activity = activity;
        this.values = values;
        this.checked = checked;
        this.callback = callback;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button acts; any other value of which does nothing.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String ret = "";
			// Each checked item is followed by a newline: values A, B, C checked true, false, true
			// give "A\nC\n", and none checked gives "". checked must be at least as long as
			// values.
			for (int i = 0; i < values.length; i++) {
				if (checked[i]) {
					ret += values[i] + "\n";
				}
			}
			
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("token", ret);
			msg.setData(bundle);
			callback.handleMessage(msg);
			break;
		}
	}
}
