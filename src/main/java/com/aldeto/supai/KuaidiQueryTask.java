/*
 * Queries one shipment in the background through the activity's getKuaidiResult. On success it
 * opens ExpressDetailActivity with the returned KuaidiInfo. The constructor already shows a
 * non-cancelable progress dialog, so the task must be created on the UI thread and then executed,
 * or the dialog never closes.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.model.KuaidiInfo;
import com.aldeto.supai.model.KuaidiResultInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 查单
 */
final class KuaidiQueryTask extends BaseAsyncTask {

	final ExpressDeliveryActivity expressActivity;

	private ProgressDialog progressDialog;

	public KuaidiQueryTask(ExpressDeliveryActivity expressActivity) {
		this.expressActivity = expressActivity;
		progressDialog = ProgressDialog.show(expressActivity, "获取信息",
				"正在获取快递信息,请稍后...", true, false);
	}

	@Override
	protected Object doInBackground(Object... objs) {
		// execute must get two strings, which are passed to getKuaidiResult in the same order.
		return expressActivity.getKuaidiResult((String) objs[0],
				(String) objs[1]);
	}

	@Override
	protected void onPostExecute(Object str) {
		progressDialog.dismiss();
		String result = (String) str;
		Message msg = CommonUtils.jsonToMessage(result);
		if (msg == null) {
			expressActivity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
		} else {
			String content = CommonUtils.getMessageContent(msg);
			KuaidiResultInfo kuaidiResult = CommonUtils.fromJSON(content,
					KuaidiResultInfo.class);
			int value = kuaidiResult.getResult();
			String resultInfo = kuaidiResult.getResultInfo();
			// Result 2610 opens the detail screen. -2610 or any other negative value shows the
			// server text. Zero or any other positive value shows a generic error.
			if (value == 2610) {
				KuaidiInfo kuaidiinfo = kuaidiResult.getKuaidiinfo();

				String status = kuaidiinfo.getStatus();
				// Status codes "1" to "4" are replaced by display labels; for example "3" becomes
				// 已签收. Any other code becomes 未知.
				kuaidiinfo.setStatus((status.equals("1")) ? "正常"
						: (status.equals("2")) ? "派送中" : (status.equals("3")) ? "已签收"
								: (status.equals("4")) ? "退回" : "未知");

				Bundle bundle = new Bundle();
				Intent intent = new Intent(expressActivity,
						ExpressDetailActivity.class);

				// The KuaidiInfo goes in as a Serializable extra under the key expressinfo, and
				// the detail screen has to read it with that same key.
				bundle.putSerializable("expressinfo", kuaidiinfo);
				intent.putExtras(bundle);
				expressActivity.startActivity(intent);
			} else if (value == -2610 || value < 0) {
				expressActivity.ShowToast(resultInfo, Toast.LENGTH_LONG);
			} else {
				expressActivity.ShowToast("未知错误", Toast.LENGTH_LONG);
			}
            super.onPostExecute(str);
		}
	}
}
