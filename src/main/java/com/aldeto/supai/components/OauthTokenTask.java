package com.aldeto.supai.components;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.utils.YnoteApiClient;

final class OauthTokenTask extends BaseAsyncTask {
	OauthTokenTask(YnoteOauthButton button) {
		this.button = button;
	}
	

	@Override
	protected final Object doInBackground(Object[] params) {
		String oauth_verifier = (String) params[0];
		try {
			YnoteApiClient.accessToken(button.context, oauth_verifier);
			return oauth_verifier;
		} catch (NullPointerException e) {

		} catch (Exception e) {

		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The dialog closes whatever the outcome; the send screen comes only after success, and a
		// failure is told by its own toast.
		button.progressDismiss();
		if (result != null) {
			Toast.makeText(button.context, "授权成功", Toast.LENGTH_SHORT).show();
			button.startActivity();
		} else {
			Toast.makeText(button.context, "授权失败", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	final YnoteOauthButton button;
}
