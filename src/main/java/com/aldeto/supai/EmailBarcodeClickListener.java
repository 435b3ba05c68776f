/*
 * Turns the e-mail form of EmailActivity into a barcode. It reads the text, which getText may
 * reject, and opens the barcode screen built by CommonUtils.showTextAsBarcode under the EMAIL_TYPE
 * tag, either plainly or for a result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 二维码分享
 */
final class EmailBarcodeClickListener implements View.OnClickListener {
    final EmailActivity emailActivity;

    EmailBarcodeClickListener(EmailActivity emailActivity) {
        this.emailActivity = emailActivity;
    }

    /**
     * getText throws ExpressException for input it rejects; its message is shown and no barcode
     * screen opens.
     */
    @Override
    public void onClick(View v) {
        // Stays null only on the rejected path, which returns before any intent is built.
        String content = null;
        try {
            content = emailActivity.getText();
        } catch (ExpressException e) {
            emailActivity.ShowToast(e.getMessage().toString(),Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = CommonUtils.showTextAsBarcode(
                "EMAIL_TYPE", content);
        // With isResult set, the barcode screen is started for a result under request code 100 and
        // told so through IS_RESULT.
        if (emailActivity.isResult) {
            intent.putExtra("IS_RESULT", true);
            emailActivity.startActivityForResult(intent,
                    GenerateIntents.RETURN_RESLUT);
        } else {
            // In this mode nothing is sent back to EmailActivity.
            emailActivity.startActivity(intent);
        }
    }
}
