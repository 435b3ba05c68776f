/*
 * Takes free text for a barcode. getText returns the trimmed text and throws ExpressException when
 * nothing remains. The OK button hands off to TextBarcodeListener, and TextCounterWatcher follows
 * every edit of the input. Activity results go to YnoteResultHelper before the base class.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

/**
 * 编辑条形码界面
 */
public final class TextActivity extends BaseActivity {

	EditText textInput;
	private Button okButton;
	TextView countView;
	
	boolean isResult;
	public final String getText() throws ExpressException {
		return getTextField();
	}

	public final String getTextField() throws ExpressException {
		// Whitespace-only input trims to length 0 and is rejected like empty input.
		String str = textInput.getText().toString().trim();
		if (str.length() == 0) {
			throw new ExpressException("请填写文本");
		}
		return str;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent result) {
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode,
				result);

		super.onActivityResult(requestCode, resultCode, result);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		/** Hiding Title bar of this activity */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text);
		
		Intent intent = getIntent();
		if (intent != null){
			// Defaults to false when the extra is missing.
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}

		textInput = (EditText) findViewById(R.id.bookmark_message);//输入文本
		okButton = (Button)findViewById(R.id.bookmark_ok_button);//OK按钮
		countView = (TextView)findViewById(R.id.bookmark_text_limit_info);
		okButton.setOnClickListener(new TextBarcodeListener(this));
		textInput.addTextChangedListener(new TextCounterWatcher(this));
	}

}
