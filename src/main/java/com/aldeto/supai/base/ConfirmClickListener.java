/*
 * Confirm handler for the single-choice dialog: it reads the text SingleChoiceListener stored in
 * the activity and passes it to the callback as a string under "token".
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    
    private final Handler.Callback callback;

    ConfirmClickListener(BaseActivity activity, Handler.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		Message msg = new Message();
		Bundle bundle = new Bundle();
		// Empty if nothing was picked and no earlier pick was stored.
		bundle.putString("token", activity.getSelectedResult());
		msg.setData(bundle);
		callback.handleMessage(msg);
	}
}
