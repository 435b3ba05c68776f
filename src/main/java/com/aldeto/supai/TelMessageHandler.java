/*
 * Handler callback that copies labels[token] into the number field, where token is an int from the
 * message's data bundle. A missing token reads as 0. Returning false lets the Handler run its own
 * handleMessage as well.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;

final class TelMessageHandler implements Handler.Callback {
	final TelActivity activity;
	private final String[] labels;

   TelMessageHandler(TelActivity activity, String[] labels) {
	   this.activity = activity;
       this.labels = labels;
   }


	@Override
	public boolean handleMessage(Message message) {
		int index = message.getData().getInt("token");
		this.activity.numberInput.setText(labels[index]);
		return false;
	}
}
