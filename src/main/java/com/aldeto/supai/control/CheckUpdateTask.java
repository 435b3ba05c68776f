package com.aldeto.supai.control;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.aldeto.supai.R;
import com.aldeto.supai.UpdateActivity;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ResultInfo;
import com.aldeto.supai.model.Version;
import com.aldeto.supai.model.VersionClientInfo;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 检查版本更新: sends the installed version (1800) and opens UpdateActivity when the server's
 * version is newer. A silent check says nothing otherwise; a check asked for shows a toast.
 * UpdateActivity is started for request 10: a forced update that is cancelled or installed returns
 * RESULT_OK, which closes the main screen.
 */
public final class CheckUpdateTask extends BaseAsyncTask {

	final BaseActivity activity;

	private final boolean silent;

	/** 服务器回复: 有新版本 */
	private static final int UPDATE_FOUND = 1810;

	public CheckUpdateTask(BaseActivity activity, boolean silent) {
		this.activity = activity;
		this.silent = silent;
	}

	@Override
	protected Object doInBackground(Object... params) {
		VersionClientInfo info = new VersionClientInfo();
		try {
			PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			info.setVersioncode(pi.versionCode);
			info.setVersion(pi.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			CommonUtils.outErrorLog(activity, e);
		}
		Message message = new Message(CommonUtils.getTempValue(RequestCode.update), true, CommonUtils.toJSON(info));
		return CommonUtils.postCommit(activity.getString(R.string.url), message);
	}

	@Override
	protected void onPostExecute(Object result) {
		Message message = activity.stringToMessage((String) result);
		Version version = null;
		ResultInfo resultInfo = null;
		if (message != null) {
			String content = CommonUtils.getMessageContent(message);
			version = CommonUtils.fromJSON(content, Version.class);
			resultInfo = CommonUtils.fromJSON(content, ResultInfo.class);
		}
		if (version == null || resultInfo == null || CommonUtils.isEmpty(version.getVersion())) {
			if (!silent) {
				activity.ShowToast("检查更新失败");
			}
			return;
		}
		// 1810: the server has a newer version than the versioncode sent; 1820: this one is the newest
		if (resultInfo.getResult() == UPDATE_FOUND) {
			Intent intent = new Intent(activity, UpdateActivity.class);
			intent.putExtra("token", new String[] { version.getUrl(), String.valueOf(version.getIsForceUpdate()) });
			activity.startActivityForResult(intent, 10);
		} else if (!silent) {
			activity.ShowToast("已经是最新版本");
		}
		super.onPostExecute(result);
	}
}
