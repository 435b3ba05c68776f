/*
 * Turns the schedule form into a barcode. It takes the activity's text, labels it with a schedule
 * prefix plus the trimmed name, and opens the view built by CommonUtils.showTextAsBarcode.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;

final class ScheduleBarcodeClickListener implements View.OnClickListener {
    final ScheduleActivity activity;

    ScheduleBarcodeClickListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        try {
            String text = activity.getText();
            String custom = "日程:"
                    + activity.nameInput.getText().toString().trim();
            Intent intent = CommonUtils.showTextAsBarcode("SCHEDULE_TYPE", text,
                    custom);
            // In result mode the IS_RESULT extra is added and the reply returns under
            // GenerateIntents.RETURN_RESLUT; otherwise the barcode is only displayed.
            if (activity.isResultMode) {
                intent.putExtra("IS_RESULT", true);
                activity.startActivityForResult(intent, GenerateIntents.RETURN_RESLUT);
            } else {
                activity.startActivity(intent);
            }
        } catch (ExpressException e) {
            activity.ShowToast(e.getMessage().toString(), Toast.LENGTH_SHORT);
            return;
        }
    }
}
