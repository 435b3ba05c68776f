/*
 * Asks the server for splash screen settings and caches them. doInBackground posts the JSON of
 * params[0] under the UPDATE_SPLASH request code. onPostExecute parses the reply through the
 * receiver. On result 2710 it stores the raw content and the version in the receiver's
 * preferences. It then starts one image download for each skin entry.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.SplashResultInfo;
import com.aldeto.supai.model.SplashSkinInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.util.List;

final class SplashConfigTask extends BaseAsyncTask {
	final SplashBroadcastReceiver receiver;
	
	SplashConfigTask(SplashBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String json = CommonUtils.toJSON(params[0]);
		int code = CommonUtils.getTempValue(RequestCode.UPDATE_SPLASH);
		Message request = new Message(code, true, json);
		return CommonUtils.postCommit(receiver.appContext.getString(R.string.url), request);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		Message message = receiver.stringToMessage((String)result);	
		if (message != null) {
			String content = CommonUtils.getMessageContent(message);
			SplashResultInfo splashInfo = CommonUtils.fromJSON(content, SplashResultInfo.class);
			int retCode = splashInfo.getResult();
			if (retCode == 2710) {
				SharedPreferences.Editor editor = receiver.preferences.edit();
				editor.putString("SplashResultInfo", content);
				editor.putInt("splash_version_code", splashInfo.getVersion());
				List<SplashSkinInfo> list = splashInfo.getSplashSkinInfo();
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						SplashSkinInfo skinInfo = list.get(i);
						// Each image URL is mapped to the path filesDir/i.jpg. This matches the
						// name SplashImageDownloadTask writes for index i, so the third entry
						// becomes 2.jpg.
						editor.putString(skinInfo.getImageurl(), receiver.appContext.getFilesDir().getPath() + "/" + i + ".jpg");
						new SplashImageDownloadTask(receiver, i).execute(skinInfo);
					}
				}
				editor.commit();
			}
			// Any parsed reply passes its result code on, not only 2710. A null message skips this
			// call.
			super.onPostExecute(retCode);
		}
	}

}
