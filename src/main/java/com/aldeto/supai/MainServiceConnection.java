/*
 * Keeps BMSApplication's service-started flag in step with the binding: true on connect and false
 * when the connection is lost.
 */
package com.aldeto.supai;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class MainServiceConnection implements ServiceConnection {
	
	MainServiceConnection(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The IBinder is ignored; only the flag is recorded.
		activity.getBMSApplication().setServiceStarted(true);
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.getBMSApplication().setServiceStarted(false);
	}
	
	final MainActivity			     activity;

}
