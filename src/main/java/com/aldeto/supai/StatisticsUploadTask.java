/*
 * Uploads the statistics that CommonUtils.getStatisticsInfo gathers from FlipActivity.
 * doInBackground serialises them to JSON, wraps them in a Statistics Message and posts it to
 * serverUrl. onPostExecute parses a non-null reply as ResultInfo and passes its result code to the
 * base class.
 */
package com.aldeto.supai;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ResultInfo;
import com.aldeto.supai.utils.CommonUtils;

public final class StatisticsUploadTask extends BaseAsyncTask
{

    public StatisticsUploadTask(FlipActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        String json = CommonUtils.toJSON(CommonUtils.getStatisticsInfo(activity));
        int requestCode = CommonUtils.getTempValue(RequestCode.Statistics);
        Message message = new Message(requestCode, true, json);
        return CommonUtils.postCommit(activity.serverUrl, message);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        String reply = (String)result;
        Message message = activity.stringToMessage(reply);
        // A reply that does not become a Message is dropped with no toast, and the base class is
        // not called.
        if(message != null)
        {
            String content = CommonUtils.getMessageContent(message);
            ResultInfo resultinfo = CommonUtils.fromJSON(content, ResultInfo.class);
            int resultCode = resultinfo.getResult();
            resultinfo.getResultInfo();
            // The base class receives the numeric result code.
            super.onPostExecute(resultCode);
        }
    }

    final FlipActivity activity;
}
