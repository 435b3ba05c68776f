/*
 * Turns the date picked in a DatePickerDialog into a year-month-day string joined with hyphens and
 * hands it to the callback under "token".
 */
package com.aldeto.supai.base;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.DatePicker;

import com.aldeto.supai.utils.CommonUtils;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final BaseActivity activity;
	
	private final Handler.Callback callback;
	
	DateSetListener(BaseActivity activity, Handler.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }
	
	@Override
	public final void onDateSet(DatePicker view, int year, int month,
			int dayOfMonth) {
		
		Message msg = new Message();
		Bundle bundle = new Bundle();
		
		StringBuilder date = new StringBuilder();
		// The picker month counts from 0, so 1 is added: index 2 is passed as formatTime(3). Month
		// and day both go through CommonUtils.formatTime.
		date.append(year).append("-").append(CommonUtils.formatTime(month + 1)).append("-").append(CommonUtils.formatTime(dayOfMonth));
		
		bundle.putString("token", date.toString());
		msg.setData(bundle);
		
		callback.handleMessage(msg);
	}
}
