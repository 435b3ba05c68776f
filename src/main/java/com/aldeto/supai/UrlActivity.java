/*
 * Takes a URL, either typed or returned by another activity under request code 0 in the "url"
 * extra. getText trims the input and passes it to PhoneNumberHelper.validateUrl, which may throw
 * ExpressException, before returning it. Results go to YnoteResultHelper first and then to the
 * base class. isResult comes from the "IS_RESULT" extra.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.PhoneNumberHelper;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

/**
 * 输入网址界面
 */
public final class UrlActivity extends BaseActivity {

	private EditText urlInput;//输入网址文本域
	private Button okButton;			// “确定”按钮
	private Button cancelButton;		// “取消”按钮
	boolean isResult;
	
	public final String getText() throws ExpressException {
		// The trimmed text is validated and returned unchanged; no scheme is added here.
		String original = urlInput.getText().toString().trim();
		PhoneNumberHelper.validateUrl(original);
		return original;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent result) {
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode,result);
		// Only an OK result for request code 0 fills the field.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				String url = result.getStringExtra("url");
				// An empty or missing URL leaves the current input untouched.
				if(!CommonUtils.isEmpty(url)){
					urlInput.setText(url);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, result);
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		/** Hiding Title bar of this activity */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.url);

		Intent intent = getIntent();
		if (intent != null)
		{
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}

		urlInput = (EditText) findViewById(R.id.url_edit);//输入网址文本域
		okButton = (Button)findViewById(R.id.url_ok_button);
		okButton.setOnClickListener(new BookmarkPickClickListener(this));// “确定”按钮
 
		cancelButton = (Button)findViewById(R.id.url_cancel_button);
		cancelButton.setOnClickListener(new UrlBarcodeClickListener(this));// “取消”按钮
	}
}
