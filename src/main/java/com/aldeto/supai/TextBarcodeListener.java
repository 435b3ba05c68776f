/*
 * Click handler that shows the text from TextActivity as a barcode. If getText throws a validation
 * error, its message is toasted and nothing else happens. Otherwise the intent from
 * showTextAsBarcode is started. When isResult is set it is started for a result, with IS_RESULT
 * true.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 二维码切换
 */
final class TextBarcodeListener implements View.OnClickListener {
	final TextActivity activity;

	TextBarcodeListener(TextActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		String text;
		try {
			text = activity.getText();
		} catch (ExpressException e) {
			activity.ShowToast(e.getMessage().toString(), Toast.LENGTH_SHORT);
			return;
		}
        Intent intent = CommonUtils.showTextAsBarcode("TEXT_TYPE", text);
        if (activity.isResult) {
			intent.putExtra("IS_RESULT", true);
			activity.startActivityForResult(intent, GenerateIntents.RETURN_RESLUT);
        } else {
			activity.startActivity(intent);
        }
	}
}
