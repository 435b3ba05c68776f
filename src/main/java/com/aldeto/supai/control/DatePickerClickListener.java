/*
 * Click listener for date buttons. It passes the button's current text as the starting date to the
 * hosting BaseActivity's ShowDateDialog, together with a DateHandlerCallback that writes the
 * picked date back onto the same button.
 */
package com.aldeto.supai.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.aldeto.supai.base.BaseActivity;

public final class DatePickerClickListener implements View.OnClickListener {
	
	/**
	 * 上下文
	 */
	Context context;
	
	public DatePickerClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		Button chooseDateBtn = (Button) v;
		
		String date = chooseDateBtn.getText().toString().trim();
		// The context must be a BaseActivity, or the cast on the next line throws
		// ClassCastException.
		DateHandlerCallback callback = new DateHandlerCallback(this, chooseDateBtn);
		((BaseActivity) this.context).ShowDateDialog(date, callback);
	}

}
