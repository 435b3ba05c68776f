/*
 * Click handler for a plain item list: it records the tapped item's text as the activity's
 * selected result, then reports the item's index to the callback.
 */
package com.aldeto.supai.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ItemClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    
    private final String[] values;
    
    private final Handler.Callback callback;

    ItemClickListener(BaseActivity activity, String[] values, Handler.Callback callback) {
        this.activity = activity;
        this.values = values;
        this.callback = callback;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int position) {
		activity.setSelectedResult(values[position]);
		
		Message msg = new Message();
		Bundle bundle = new Bundle();
		// The index is sent rather than the text, and it is stored with putInt, so the receiver
		// must read it with getInt.
		bundle.putInt("token", position);
		msg.setData(bundle);
		
		callback.handleMessage(msg);
	}
}
