/*
 * Turns the time picked in a TimePickerDialog into an hour-colon-minute string and passes it to
 * the callback under "token".
 */
package com.aldeto.supai.base;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TimePicker;

import com.aldeto.supai.utils.CommonUtils;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final BaseActivity activity;
	
	private final Handler.Callback callback;
	
	TimeSetListener(BaseActivity activity, Handler.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }
	
	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {

		Message msg = new Message();
		
		Bundle bundle = new Bundle();
		
		StringBuilder time = new StringBuilder();
		// hourOfDay runs from 0 to 23 because ShowTimeDialog uses 24-hour mode; 9 and 5 are sent
		// as formatTime(9) + ":" + formatTime(5).
		time.append(CommonUtils.formatTime(hourOfDay)).append(":").append(CommonUtils.formatTime(minute));
		
		bundle.putString("token", time.toString());
		msg.setData(bundle);
		
		callback.handleMessage(msg);
	}

}
