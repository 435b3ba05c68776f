/*
 * On each broadcast, stores the received context in a field and starts ParamentFetchTask and
 * MatchListTask, both given this receiver.
 */
package com.aldeto.supai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OidBroadcastReceiver extends BroadcastReceiver {

    Context context;
    
	@Override
	public void onReceive(Context context, Intent intent) {
		  this.context = context;
		 
			new ParamentFetchTask(this).execute((Object[]) null);

		new MatchListTask(this).execute((Object[]) null);
	}

}
