/*
 * A dialog button handler whose onClick does nothing. It holds the BakVoiceInputClickListener
 * passed in, but this class never reads it.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {

	NoOpDialogClickListener(BakVoiceInputClickListener outer) {
		super();
		this.owner = outer;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
	}
	
	final BakVoiceInputClickListener owner;
}
