/*
 * Encodes the SMS form as a barcode through CommonUtils.showTextAsBarcode with the SMS_TYPE type
 * and no label.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;

final class SmsBarcodeClickListener implements android.view.View.OnClickListener {
    final SMSActivity activity;

    SmsBarcodeClickListener(SMSActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        try {
            String text = activity.getText();
            Intent intent = CommonUtils.showTextAsBarcode("SMS_TYPE", text);
            // In result mode the IS_RESULT extra is added and the reply returns under
            // GenerateIntents.RETURN_RESLUT; otherwise the barcode is only shown.
            if (activity.isResult) {
                intent.putExtra("IS_RESULT", true);
                activity.startActivityForResult(intent, GenerateIntents.RETURN_RESLUT);
            } else {
                activity.startActivity(intent);
            }
        } catch (ExpressException e) {
            activity.ShowToast(e.getMessage().toString(),
                    Toast.LENGTH_SHORT);
            return;
        }

    }
}
