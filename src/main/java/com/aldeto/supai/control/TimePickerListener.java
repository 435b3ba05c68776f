/*
 * Lets a button act as a time field: a click hands the button's trimmed text to the host
 * activity's time dialog, and the dialog's callback writes the picked value back onto that same
 * button.
 */
package com.aldeto.supai.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.aldeto.supai.base.BaseActivity;

/**
 * 时间按钮的点击监听：以按钮上的时间打开时间选择框，选定后把 "时:分" 写回按钮
 */
public final class TimePickerListener implements View.OnClickListener {

	/**
	 * 上下文
	 */
	Context context;

	public TimePickerListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		final Button chooseTimeBtn = (Button) v;

		String time = chooseTimeBtn.getText().toString().trim();
		((BaseActivity) this.context).ShowTimeDialog(time, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				chooseTimeBtn.setText(msg.getData().getString("token"));
				return false;
			}
		});
	}

}
