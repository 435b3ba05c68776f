/*
 * Checks the username and password fields of LoginActivity and, when both are filled, starts a
 * LoginTask with them.
 */
package com.aldeto.supai;

import android.view.View;

import com.aldeto.supai.model.LoginInfo;
import com.aldeto.supai.utils.CommonUtils;

final class LoginClickListener implements android.view.View.OnClickListener {

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		// Disabling the button blocks repeat taps. Each validation failure re-enables it at once,
		// and LoginTask.onPostExecute re-enables it after the request.
		activity.loginButton.setEnabled(false);
		// Both values are trimmed, so input made only of spaces counts as empty.
		final String username = activity.usernameEdit.getText().toString().trim();
		final String userpwd = activity.userpwdEdit.getText().toString().trim();
		if (CommonUtils.isEmpty(username)) {
			activity.ShowDialog("警告", "请填写" + activity.getString(R.string.tip_input_username));
			activity.loginButton.setEnabled(true);
		} else if (CommonUtils.isEmpty(userpwd)) {
			activity.ShowDialog("警告", "请填写" + activity.getString(R.string.tip_input_userpwd));
			activity.loginButton.setEnabled(true);
		} else {
			final LoginInfo loginInfo = new LoginInfo();
			loginInfo.setUsername(username);
			loginInfo.setUserpwd(userpwd);
			final LoginTask loginTask = new LoginTask(activity, loginInfo);
			Object[] params = null;
			loginTask.execute(params);
		}
	}

	final LoginActivity activity;
}
