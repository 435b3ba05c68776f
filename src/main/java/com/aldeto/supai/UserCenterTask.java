/*
 * Fetches the logged-in user's profile for HomePageActivity. doInBackground sends an
 * ObtainUserCenter request with the person id as a GetUserData Message to serverUrl. onPostExecute
 * parses the reply into UserCenterResultInfo. Code 1510 stores the returned user info in
 * activity.userInfo and shows its nickname, address and identity; any other code toasts the server
 * text and gives all three fields the same placeholder.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ObtainUserCenter;
import com.aldeto.supai.model.UserCenterResultInfo;
import com.aldeto.supai.utils.CommonUtils;

final class UserCenterTask extends BaseAsyncTask
{

    UserCenterTask(HomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        ObtainUserCenter request = new ObtainUserCenter();
        try
        {
            // If any link of the login chain is null, the exception is logged and the request is
            // sent without a person id.
            request.setPersonid(activity.getBMSApplication().getPhoneLoginResult().getUserInfo().getPersonid());
        }
        catch(NullPointerException e)
        {
            CommonUtils.outErrorLog(activity, e);
        }
        String json = CommonUtils.toJSON(request);
        int requestCode = CommonUtils.getTempValue(RequestCode.GetUserData);
        Message message = new Message(requestCode, true, json);
        return CommonUtils.postCommit(activity.serverUrl, message);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        String response = (String)result;
        Message message = activity.stringToMessage(response);
        // No Message means the exchange failed. A short toast is shown, the fields keep their
        // content and the base class is not called.
        if(message == null)
        {
            activity.ShowToast("\u4E0E\u670D\u52A1\u5668\u901A\u8BAF\u5931\u8D25", Toast.LENGTH_SHORT);
        } else
        {
            String content = CommonUtils.getMessageContent(message);
            UserCenterResultInfo resultinfo = CommonUtils.fromJSON(content, UserCenterResultInfo.class);
            int resultCode = resultinfo.getResult();
            String info = resultinfo.getResultInfo();
            if(resultCode == 1510)
            {
                activity.userInfo = resultinfo.getUserinfo();
                // The nickname is shown as returned, while address and identity fall back to the
                // placeholder when empty.
                activity.nicknameText.setText(activity.userInfo.getNickname());
                if(!CommonUtils.isEmpty(activity.userInfo.getUseraddress()))
                    activity.addressText.setText(activity.userInfo.getUseraddress());
                else
                    activity.addressText.setText("\u65E0\u4FE1\u606F");
                if(!CommonUtils.isEmpty(activity.userInfo.getIdentity()))
                {
                    activity.identityText.setText(activity.userInfo.getIdentity());
                } else
                {
                    activity.identityText.setText("\u65E0\u4FE1\u606F");
                }
            } else
            {
                activity.ShowToast(info, Toast.LENGTH_SHORT);
                activity.nicknameText.setText("\u65E0\u4FE1\u606F");
                activity.addressText.setText("\u65E0\u4FE1\u606F");
                activity.identityText.setText("\u65E0\u4FE1\u606F");
            }
            // Both the success and failure branches report the numeric code to the base class.
            super.onPostExecute(resultCode);
        }
    }

    final HomePageActivity activity;
}
