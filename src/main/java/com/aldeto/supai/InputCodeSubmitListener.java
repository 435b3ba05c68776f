/*
 * Click handler on InputCodeActivity that reads the typed code and logs it with the format index.
 * It rejects empty input, and non-numeric input under format 0, with a short toast. Otherwise it
 * builds a zxing Result for the code and hands it to CommonUtils.toBarcodeResult.
 */
package com.aldeto.supai;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.Result;

final class InputCodeSubmitListener
    implements android.view.View.OnClickListener
{
    InputCodeSubmitListener(InputCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The text is stored on the activity, so the activity's other code sees the submitted
        // value.
        activity.code = activity.codeInput.getText().toString();
        Log.d("ima", activity.code + "=" + activity.formatIndex);
        if(CommonUtils.isEmpty(activity.code))
        {
            activity.ShowToast("\u8BF7\u586B\u5199\u7801\u53F7", Toast.LENGTH_SHORT);
            return;
        }
        // The first format only accepts digits
        if(activity.formatIndex == 0 && !CommonUtils.isNumeric(activity.code))
        {
            activity.ShowToast("\u8BF7\u586B\u5199\u6570\u5B57", Toast.LENGTH_SHORT);
            return;
        } else
        {
            // formatIndex, set to 0, 1 or 2 by RadioCodeTypeListener, picks the entry of formats.
            // The Result has no raw bytes or points and is stamped with the current time.
            Result result = new Result(activity.code, null, null, activity.formats[activity.formatIndex], System.currentTimeMillis());
            CommonUtils.toBarcodeResult(activity, result, null, false, 1, false);
            return;
        }
    }

    final InputCodeActivity activity;
}
