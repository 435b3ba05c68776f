/*
 * Fetches the next page of another user's scan history and appends it to the activity's list.
 * doInBackground turns params[0] into JSON, wraps it in a Message under the MoreTheirHIstory
 * request code and posts it to the url string resource. onPostExecute unwraps the reply and
 * handles it by result code. For 1310 it appends the entries and refreshes the adapter. For any
 * other code it toasts the server's resultInfo.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ScanHistoryResultInfo;
import com.aldeto.supai.model.ScannerHistory;
import com.aldeto.supai.utils.CommonUtils;

final class HistoryLoadTask extends BaseAsyncTask {
	final TheirHistoryMoreActivity activity;

	HistoryLoadTask(TheirHistoryMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String json = CommonUtils.toJSON(params[0]);
		Message message = new Message(RequestCode.MoreTheirHIstory.getValue(), true, json);
		return CommonUtils.postCommit(this.activity.getResources().getString(R.string.url), message);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		String jsonResult = (String)result;
		// An empty or null reply is only logged. The list is left as it was, but the footer below
		// is still reset.
		if ((jsonResult == null) || (jsonResult.equals(""))) {			
			CommonUtils.outErrorLog("TheirHistoryMoreActivity", "TheirHistoryMoreAsyn result is null");
		} else {			
			//开始读取服务器返回消息并进行处理
			Message message = CommonUtils.fromJSON(jsonResult, Message.class);
			jsonResult = CommonUtils.getMessageContent(message);
			// A Message whose content is empty adds nothing and shows no toast.
			if ((jsonResult != null) && (!jsonResult.equals(""))) {
				ScanHistoryResultInfo resultInfo = CommonUtils.fromJSON(jsonResult, ScanHistoryResultInfo.class);
				if (resultInfo.getResult() == 1310) {
					ScannerHistory[] entries = resultInfo.getScannerlist();
					for (int i = 0, size = entries.length; i < size; i++) {
						this.activity.histories.add(entries[i]);
					}
					this.activity.historyAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(this.activity, resultInfo.getResultInfo(), Toast.LENGTH_LONG).show();
				}
			}
		}
		//关闭进度记
		this.activity.footerProgress.setVisibility(View.GONE);
		// The footer switches to the no-more-items text on every path that reaches here, even
		// after a page was appended.
		this.activity.footerText.setText("没有更多信息了");
		super.onPostExecute(result);
	}
}
