/*
 * Feedback form with content and contact fields, a type spinner filled from four string resources,
 * and cancel and submit buttons. The work of both buttons lives in their listeners.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.aldeto.supai.base.BaseActivity;

/**
 * 反馈
 * 
 */
public final class FeedbackActivity extends BaseActivity {
	/**
	 * 等待对话框
	 */
	ProgressDialog progressDialog;
	/**
	 * 反馈类对下拉列表
	 */
	Spinner typeSpinner;

	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		// 装载布局
		setContentView(R.layout.feedback_activity);

		// Declared final because they are passed to FeedbackSubmitListener, which reads the text
		// when submit is pressed.
		final EditText feedbackContent = (EditText) super
				.findViewById(R.id.feedback_content_text);
		final EditText feedbackContact = (EditText) super
				.findViewById(R.id.feedback_contact_text);

		typeSpinner = (Spinner) findViewById(R.id.feedback_type);

		// Option order here is the order shown in the spinner.
		String[] typeNames = { getString(R.string.option), getString(R.string.optiona),
				getString(R.string.optionb), getString(R.string.optionc) };

		com.aldeto.supai.utils.CommonUtils.addSpinner(this, typeSpinner, typeNames, "");

		// 取消按钮
		((Button) super.findViewById(R.id.feedback_cancel))
				.setOnClickListener(new FeedbackCancelListener(this));

		// 提交按钮
		((Button) super.findViewById(R.id.feedback_confirm))
				.setOnClickListener(new FeedbackSubmitListener(this, feedbackContent, feedbackContact));
				
	}

}
