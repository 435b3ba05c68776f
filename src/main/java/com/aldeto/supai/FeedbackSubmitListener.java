/*
 * Validates the feedback form before sending. If the form is valid, it builds a FeedbackInfo from
 * the inputs, the current time and the phone's device and subscriber IDs. It then starts
 * FeedbackSubmitTask with that object and shows a progress dialog, which the task dismisses when
 * it finishes.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.aldeto.supai.model.FeedbackInfo;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 发送按钮事件监听
 */
final class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity feedbackActivity;

	private final EditText contentInput;
	private final EditText contactInput;

	FeedbackSubmitListener(FeedbackActivity feedbackActivity,
			EditText contentInput, EditText contactInput) {
		this.feedbackActivity = feedbackActivity;
		this.contentInput = contentInput;
		this.contactInput = contactInput;
	}

	@Override
	public void onClick(View v) {
		String content = contentInput.getText().toString().trim();
		String contact = contactInput.getText().toString().trim();
		int type = feedbackActivity.typeSpinner.getSelectedItemPosition();
		// Spinner position 0 counts as no type chosen. A real type is therefore 1 or higher, and
		// that position number is sent as the feedback type.
		if (type <= 0) {
			feedbackActivity.ShowToast("请选择反馈类型");
		} else {
			// The content is checked only after a type is chosen. The contact field may be left
			// empty.
			if (CommonUtils.isEmpty(content)) {
				feedbackActivity.ShowToast("请输入您的宝贵意见");
			} else {
				TelephonyManager tm = (TelephonyManager) feedbackActivity
						.getSystemService(Context.TELEPHONY_SERVICE);
				FeedbackInfo feedbackInfo = new FeedbackInfo();
				feedbackInfo.setFeedbackcontact(contact);
				feedbackInfo.setFeedbackcontent(content);
				// 问题种类
				feedbackInfo.setFeedbacktype(type);
				// 获取时间
				feedbackInfo.setFeedbackdate(CommonUtils.getCurrentTime());
				// 获取imei
				feedbackInfo.setFeedbackimei(tm.getDeviceId());
				// 获取imsi
				feedbackInfo.setFeedbackimsi(tm.getSubscriberId());
				FeedbackSubmitTask sub = new FeedbackSubmitTask(
						feedbackActivity);
				sub.execute(feedbackInfo);
				// The dialog is stored on the activity so FeedbackSubmitTask can dismiss it. Its
				// last argument is false, so the user cannot cancel it.
				feedbackActivity.progressDialog = ProgressDialog.show(
						feedbackActivity, "正在发送", "请稍等...", true, false);
			}
		}
	}
}
