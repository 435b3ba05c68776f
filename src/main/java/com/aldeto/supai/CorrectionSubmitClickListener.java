/*
 * Reads the correction form (name, price, place of production) and refuses to send it without a
 * name. Otherwise it shows a progress dialog and hands a CommodityFeedbackInfo to
 * CorrectionSubmitTask, which dismisses that dialog when the reply arrives.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.view.View;

import com.aldeto.supai.model.CommodityFeedbackInfo;
import com.aldeto.supai.model.CommodityInfo;
import com.aldeto.supai.utils.CommonUtils;

final class CorrectionSubmitClickListener implements View.OnClickListener {
    final ProductErrorCorrectionActivity activity;

    CorrectionSubmitClickListener(ProductErrorCorrectionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String name = activity.nameField.getText().toString()
                .trim();
        String price = activity.correctionField.getText().toString()
                .trim();
        String address = activity.remarkField.getText().toString().trim();
        // Only the name is required; price and address may be empty strings, and returning here
        // leaves no dialog open.
        if (CommonUtils.isEmpty(name)) {
            activity.nameField.setError("请输入商品名称");
            return;
        }
        // Stored on the activity so CorrectionSubmitTask can dismiss it; the final false makes the
        // dialog non-cancelable.
        activity.progressDialog = ProgressDialog.show(activity, "正在发送",
                "请稍等...", true, false);
        CommodityFeedbackInfo commodityFeedbackInfo = new CommodityFeedbackInfo();
        CommodityInfo product = new CommodityInfo();
        // The barcode comes from the activity's scannedCode, not from the form fields.
        product.setCbarcode(activity.scannedCode);
        product.setCname(name);
        product.setCprice(price);
        product.setCproductionaddress(address);
        commodityFeedbackInfo.setCommodityinfo(product);
        new CorrectionSubmitTask(activity)
                .execute(commodityFeedbackInfo);
    }
}
