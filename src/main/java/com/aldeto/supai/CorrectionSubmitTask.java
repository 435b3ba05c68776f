/*
 * Sends a product correction to the feedback server and reports the reply. In the background it
 * serializes the feedback object to JSON, wraps it in a Message with the PRODUCT_JIUCUO command,
 * and posts it to the address_feedback URL. On the UI thread it dismisses the dialog opened by
 * CorrectionSubmitClickListener and toasts the outcome.
 */
package com.aldeto.supai;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.CommodityFeedbackResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

final class CorrectionSubmitTask extends BaseAsyncTask {
    final ProductErrorCorrectionActivity activity;

    CorrectionSubmitTask(ProductErrorCorrectionActivity activity) {
        this.activity = activity;

    }

    protected final Object doInBackground(Object... params) {
        String parament = CommonUtils.toJSON(params[0]);

        int cmd = CommonUtils.getTempValue(RequestCode.PRODUCT_JIUCUO);
        Message message = new Message(cmd, true, parament);
        return CommonUtils.postCommit(
                activity.getString(R.string.address_feedback), message);
    }

    protected final void onPostExecute(Object object) {
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {}
        String json = (String) object;
        Message msg = activity.stringToMessage(json);
        // A null parse result is reported as a communication failure and leaves the screen open.
        if (msg == null) {
            activity.ShowToast("与服务器通讯失败");
        } else {
            String content = CommonUtils.getMessageContent(msg);
            CommodityFeedbackResultInfo commodityFeedback = CommonUtils.fromJSON(
                    content, CommodityFeedbackResultInfo.class);
            int result = commodityFeedback.getResult();
            String resultInfo = commodityFeedback.getResultInfo();
            // Result 2510 shows the server text and closes the screen. Any negative result shows
            // the text but keeps the form. Zero and other positives get a generic unknown-error
            // toast.
            if (result == 2510) {
                activity.ShowToast(resultInfo);
                activity.finish();
            } else if (result == -2510 || result < 0) {
                activity.ShowToast(resultInfo);
            } else {
                activity.ShowToast("未知错误");
            }
            // The base class receives the boxed int result, not the raw reply, and is skipped when
            // parsing gave null.
            super.onPostExecute(result);
        }
    }
}
