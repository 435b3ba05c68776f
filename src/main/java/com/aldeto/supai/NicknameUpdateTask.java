/*
 * Sends a nickname change to the server in the background and applies the reply afterwards.
 * doInBackground builds an EditNickname request from the nickname and the logged-in person id,
 * serialises it to JSON, wraps it in an ENickName Message and posts it to the activity's
 * serverUrl. onPostExecute parses the reply into EditNicknameResultInfo. Code 1410 updates the
 * shown nickname and the saved preference, and the server's result text is toasted either way.
 */
package com.aldeto.supai;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.EditNickname;
import com.aldeto.supai.model.EditNicknameResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

final class NicknameUpdateTask extends BaseAsyncTask
{

    public NicknameUpdateTask(HomePageActivity activity, String nickname)
    {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        EditNickname request = new EditNickname();
        request.setNickname(nickname);
        String json;
        Message message;
        int requestCode;
        try
        {
            // If any link of the login chain is null, the exception is logged and the request goes
            // out without a person id.
            request.setPersonid(activity.getBMSApplication().getPhoneLoginResult().getUserInfo().getPersonid());
        }
        catch(NullPointerException e)
        {
            CommonUtils.outErrorLog(activity, e);
        }
        json = CommonUtils.toJSON(request);
        requestCode = CommonUtils.getTempValue(RequestCode.ENickName);
        message = new Message(requestCode, true, json);
        return CommonUtils.postCommit(activity.serverUrl, message);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        String response = (String)result;
        // A null Message means the reply could not be read; a short toast is shown and
        // super.onPostExecute is not called.
        Message message = activity.stringToMessage(response);
        if(message == null)
        {
            activity.ShowToast("\u4E0E\u670D\u52A1\u5668\u901A\u8BAF\u5931\u8D25", Toast.LENGTH_SHORT);
        } else
        {
            String text = CommonUtils.getMessageContent(message);
            EditNicknameResultInfo resultinfo = CommonUtils.fromJSON(text, EditNicknameResultInfo.class);
            int resultCode = resultinfo.getResult();
            text = resultinfo.getResultInfo();
            // 1410 is the only code treated as success. Any other code leaves the screen and
            // preferences unchanged but still shows the server's text.
            if(resultCode == 1410)
            {
                activity.nicknameText.setText(nickname);
                // Saved under "hasloginedNickname" in private preferences, in the file
                // named by a string resource. commit writes synchronously.
                SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getResources().getString(R.string.default_shared_preferences), Context.MODE_PRIVATE).edit();
                editor.putString("hasloginedNickname", nickname);
                editor.commit();
            }
            activity.ShowToast(text, Toast.LENGTH_SHORT);
            // The base class receives the numeric result code on every non-null reply.
            super.onPostExecute(resultCode);
            return;
        }
    }

    final HomePageActivity activity;
    /**
     * Holds the trimmed value passed in from the dialog.
     */
    private String nickname;
}
