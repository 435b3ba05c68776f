package com.aldeto.supai;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ResultInfo;
import com.aldeto.supai.utils.CommonUtils;

/**
 * Posts the activity's statistics as JSON to its serverUrl in the background.
 */
public final class StatisticsUploadTask extends BaseAsyncTask
{

    public StatisticsUploadTask(FlipActivity flipactivity)
    {
        activity = flipactivity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        String s = CommonUtils.toJSON(CommonUtils.getStatisticsInfo(activity));
        int i = CommonUtils.getTempValue(RequestCode.Statistics);
        Message message = new Message(i, true, s);
        // onPostExecute casts this result to String, so postCommit's return must be a String or
        // null.
        return CommonUtils.postCommit(activity.serverUrl, message);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        String s = (String)result;
        Message message = activity.stringToMessage(s);
        // If stringToMessage gives null, the base completion callback is skipped and no result
        // code is passed on.
        if(message != null)
        {
            String s1 = CommonUtils.getMessageContent(message);
            ResultInfo resultinfo = new ResultInfo();
            resultinfo = (ResultInfo)CommonUtils.fromJSON(s1, ResultInfo.class);
            int i = resultinfo.getResult();
            resultinfo.getResultInfo();
            super.onPostExecute(i);
        }
    }

    final FlipActivity activity;
}
