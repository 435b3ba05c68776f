/*
 * OK button of the order-number dialog. Empty input only shows a toast asking for the number. Any
 * other text is passed with the Kuaidi to the activity's postdata; it is not trimmed, so spaces
 * alone count as a number.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.aldeto.supai.model.Kuaidi;

/**
 * 确定对单号的操作
 */
final class OrderNumberConfirmListener implements DialogInterface.OnClickListener {
	final ExpressDeliveryActivity expressActivity;

	private final EditText input;
	private final Kuaidi kuaidi;

	OrderNumberConfirmListener(ExpressDeliveryActivity expressActivity, EditText input,
							   Kuaidi kuaidi) {
		this.expressActivity = expressActivity;
		this.input = input;
		this.kuaidi = kuaidi;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String ordernumber = input
				.getText().toString();
		if(TextUtils.isEmpty(ordernumber)){
			Toast.makeText(expressActivity, "填写订单号",
					Toast.LENGTH_LONG).show();
		}else{
			expressActivity.postdata(kuaidi, ordernumber);
		}

	}
}
