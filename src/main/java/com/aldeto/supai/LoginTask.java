/*
 * Sends the login credentials in the background and handles the reply on the UI thread. On result
 * code 1000 it stores the login data in BMSApplication and moves to ContactStewardActivity. On any
 * other code it shows the server's text and clears the password.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.widget.Toast;

import com.aldeto.supai.control.BMSApplication;
import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.LoginInfo;
import com.aldeto.supai.model.LoginResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

final class LoginTask extends BaseAsyncTask {
	
	final LoginActivity			     activity;

	private LoginInfo		     	 loginInfo;
	
	public LoginTask(LoginActivity activity, LoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
	}
	
    protected Object doInBackground(Object... params) {
    	// The credentials go as JSON inside a Message whose code comes from
    	// getTempValue(RequestCode.LOGIN).
    	String loginInfoJsonString = CommonUtils.toJSON(loginInfo);
		int requestCode = CommonUtils.getTempValue(RequestCode.LOGIN);
		Message requestMessage = new Message(requestCode, true, loginInfoJsonString);
    	return CommonUtils.postCommit(activity.serverUrl, requestMessage);
    }

    @Override
    protected void onPostExecute(Object result) {
		// The button is re-enabled before anything else, so it works again on every outcome.
		activity.loginButton.setEnabled(true);
		Message message = activity.stringToMessage((String) result);
    	if (message == null) {
    		activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
    	} else {
	        final LoginResultInfo loginResult = CommonUtils.fromJSON(CommonUtils.getMessageContent(message), LoginResultInfo.class);
	        // Content that is empty or gives no result counts as a failed exchange.
	        if (loginResult == null) {
	    		activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
	    		return;
	        }
	        int responseResultCode = loginResult.getResult();
	        String responseResultInfo = loginResult.getResultInfo();
	        // Only 1000 counts as success. Any other code puts resultInfo in a dialog.
	        if (responseResultCode == 1000) {
	        	BMSApplication app = activity.getBMSApplication();
	        	// A stored login result is what MainMenuItemClickListener checks before it opens
	        	// the contact screen.
	        	app.setLoginInfo(loginInfo);
	        	app.setLoginResultInfo(loginResult);

				Intent intent = new Intent();
				intent.setClass(activity, ContactStewardActivity.class);
				activity.startActivity(intent);
				// finish removes the login screen, so Back does not return to it.
				activity.finish();
	        } else {
	        	activity.ShowDialog("提示", responseResultInfo);
				activity.userpwdEdit.setText("");
	        }
	        // The base class receives the result code, not the raw reply, and is not called when
	        // message or its result is null.
	        super.onPostExecute(responseResultCode);
    	}
    }
}
