package com.aldeto.supai;

import android.view.View;

import com.aldeto.supai.model.LoginInfo;
import com.aldeto.supai.utils.CommonUtils;

final class LoginClickListener implements android.view.View.OnClickListener {

	LoginClickListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	/**
	 * The button stays disabled until a validation failure below or LoginTask's onPostExecute
	 * re-enables it, so a second tap cannot start another login.
	 */
	public final void onClick(final View v) {
		activity.loginButton.setEnabled(false);
		final String username = activity.usernameEdit.getText().toString().trim();
		final String userpwd = activity.userpwdEdit.getText().toString().trim();
		// Username is checked before password, so at most one warning dialog appears per tap. The
		// message is the fixed prefix followed by the hint resource.
		if (CommonUtils.isEmpty(username)) {
			final LoginActivity context = activity;
			final StringBuilder sb = new StringBuilder("请填写");
			final LoginActivity resources = activity;
			context.ShowDialog("警告", sb.append(resources.getString(R.string.tip_input_username)).toString());
			activity.loginButton.setEnabled(true);
		} else if (CommonUtils.isEmpty(userpwd)) {
			final LoginActivity context1 = activity;
			final StringBuilder sb1 = new StringBuilder("请填写");
			final LoginActivity resources1 = activity;
			context1.ShowDialog("警告", sb1.append(resources1.getString(R.string.tip_input_userpwd)).toString());
			activity.loginButton.setEnabled(true);
		} else {
			final LoginInfo loginInfo = new LoginInfo();
			loginInfo.setUsername(username);
			loginInfo.setUserpwd(userpwd);
			final LoginTask loginTask = new LoginTask(activity, loginInfo);
			// LoginTask ignores its params, so passing none is enough.
			Object[] params = null;
			loginTask.execute(params);
		}
	}

	final LoginActivity activity;
}
