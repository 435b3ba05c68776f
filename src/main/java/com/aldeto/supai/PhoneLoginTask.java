/*
 * Runs on each heartbeat and posts the phone identity through LoginService. When the reply carries
 * result 110, it saves the logged-in user's id, nickname and IP address to shared preferences and
 * to the application. Any other outcome stops the heartbeat timer.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.SharedPreferences;

import com.aldeto.supai.control.BMSApplication;
import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.PhoneIdentity;
import com.aldeto.supai.model.PhoneLoginResult;
import com.aldeto.supai.utils.CommonUtils;

final class PhoneLoginTask extends BaseAsyncTask {

	final LoginService			     service;
	
	PhoneLoginTask(LoginService service) {
		this.service = service;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// params[0] must be a PhoneIdentity; ServiceMessageHandler passes buildPhoneIdentity().
		return service.postPhoneIdentity((PhoneIdentity) params[0]);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// A null or empty reply counts as a failed exchange and stops the heartbeat timer.
		if ((result == null) || (result.equals(""))) {
			service.stopWakeHeartbeatTimer();
		} else {
			Message respMessage = CommonUtils.fromJSON((String) result,
					Message.class);
			PhoneLoginResult phoneLoginResult = CommonUtils
					.fromJSON(CommonUtils.getMessageContent(respMessage),
							PhoneLoginResult.class);
			// Only result 110 keeps the heartbeat going. A null parsed result or any other code
			// stops it.
			if (phoneLoginResult != null && phoneLoginResult.getResult() == 110) {
				if (phoneLoginResult != null) {

					int hasloginedPersonId = phoneLoginResult.getUserInfo()
							.getPersonid();
					String hasloginedNickname = phoneLoginResult.getUserInfo()
							.getNickname();
					String hasloginedIpAddress = phoneLoginResult
							.getUserInfo().getIpaddress();

					// The instance is stored on the service, so other code reading
					// service.preferences uses this file.
					service.preferences = service.getSharedPreferences(
							service.getResources().getString(
									R.string.preferences),
							Activity.MODE_PRIVATE); // 实例化SharedPreferences对象
					SharedPreferences.Editor editor = service.preferences
							.edit(); // 实例化SharedPreferences.Editor对象
					// The raw content string is kept next to the three user fields.
					editor.putString("PhoneLoginResult",
							CommonUtils.getMessageContent(respMessage));
					editor.putInt("hasloginedPersonId", hasloginedPersonId);
					editor.putString("hasloginedNickname",
							hasloginedNickname);
					editor.putString("hasloginedIpAddress",
							hasloginedIpAddress);
					// commit writes synchronously on the UI thread, since onPostExecute runs
					// there.
					editor.commit(); // 提交
				}
				BMSApplication application = (BMSApplication) service.getApplication();
				application.setPhoneLoginResult(phoneLoginResult);
			} else {
				service.stopWakeHeartbeatTimer();
			}
		}
	}
}
