/*
 * Background task that gets the authorization address from YnoteApiClient off the main thread.
 * Back on the main thread, it opens the authorization screen with that address as the intent data.
 */
package com.aldeto.supai.components;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldeto.supai.YnoteAuthorizeActivity;
import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.utils.YnoteApiClient;

/**
 * 请求Request Token，成功后打开授权页(YnoteAuthorizeActivity，请求码1000)，
 * 授权结果由YnoteOauthButton.onViewResult处理。
 */
final class OauthRequestTask extends BaseAsyncTask {
	OauthRequestTask(YnoteOauthButton button) {
		this.button = button;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return YnoteApiClient.requestToken(button.context);
		} catch (Exception e) {
			// Any failure becomes null, and onPostExecute then dismisses the button's progress
			// instead of opening anything.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null) {
			Intent intent = new Intent(button.context, YnoteAuthorizeActivity.class);
			intent.setData(Uri.parse((String) result));
			((Activity) button.context).startActivityForResult(intent, 1000);
		} else {
			button.progressDismiss();
		}
		super.onPostExecute(result);
	}

	final YnoteOauthButton button;
}
