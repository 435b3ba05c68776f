/*
 * Handler callback that receives the date chosen in the dialog opened by DatePickerClickListener
 * and writes it onto the button that was clicked.
 */
package com.aldeto.supai.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

final class DateHandlerCallback implements Handler.Callback {

	final DatePickerClickListener owner;
	
	/**
	 * 按钮
	 */
	private final Button button;

	DateHandlerCallback(DatePickerClickListener owner,Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		// The date is read from the "token" key of the message bundle. Returning false lets the
		// Handler's own handleMessage run as well.
		String date = bundle.getString("token");
		button.setText(date);
		return false;
	}
}
