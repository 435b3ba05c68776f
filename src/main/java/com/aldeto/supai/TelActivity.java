/*
 * Collects a phone number, either typed or picked from a contact. getText trims the input, rejects
 * an empty value with ExpressException, filters it through PhoneNumberHelper.filterNumber and
 * validates the filtered value. A contact result under request code 0 gathers every non-empty
 * PHONE_KEYS value into a comma-joined list. The numbers are then offered in a selection dialog
 * handled by TelMessageHandler. isResult comes from the "IS_RESULT" intent extra and defaults to
 * false.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aldeto.barcode.Contents;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.PhoneNumberHelper;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

import java.util.regex.PatternSyntaxException;

/**
 * 电话输入界面
 */
public class TelActivity extends BaseActivity {
	/** 电话输入框 */
	EditText numberInput;
	/** 启动通讯录按钮 */
	private Button pickButton;
	/** 生成条行码按钮 */
	private Button generateButton;
	/** 判断是输入后生成二维码还是编辑名片后生成二维码 */
	boolean isResult;

	/**
	 * 获取电话号码
	 * @return number 电话号码
	 * @throws ExpressException 电话号码不为空判断
	 */
	public String getText() throws ExpressException {
		String number = numberInput.getText().toString().trim();
		if (number.length() <= 0) {
			throw new ExpressException("请填写电话号");
		}
		// Validation runs on the filtered string, and the filtered string is what is returned.
		String str = PhoneNumberHelper.filterNumber(number);

		PhoneNumberHelper.validateNumber(str);
		return str;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		// Every result goes to YnoteResultHelper first, before the contact handling below.
		YnoteResultHelper
				.generateActivityResult(this, requestCode, resultCode, result);
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				Bundle contactData = CommonUtils.getContact8(this, result.getData());

				if (contactData != null) {
					String telStrAll = "";
					// Two numbers "123" and "456" give "123,456,". The trailing empty piece is
					// dropped by split, which leaves two choices.
					for (int i = 0; i < Contents.PHONE_KEYS.length; i++) {
						String telStr = contactData.getString(Contents.PHONE_KEYS[i]);
						if (!CommonUtils.isEmpty(telStr)) {
							telStrAll = telStrAll + telStr + ",";
						}
					}
					// Still empty when no phone key held a number, so no dialog is shown.
					if (CommonUtils.isEmpty(telStrAll)) {
						this.ShowToast("此联系人无电话", Toast.LENGTH_SHORT);
						return;
					}
					String[] telStrs = null;
					try {
						telStrs = telStrAll.split(",");
					} catch (NullPointerException ee) {
						this.ShowToast("该联系人无电话", Toast.LENGTH_SHORT);
						return;
					} catch (PatternSyntaxException ee1) {
						this.ShowToast("该联系人无电话", Toast.LENGTH_SHORT);
						return;
					}

					this.ShowDialog("选择电话", telStrs, new TelMessageHandler(this, telStrs));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** Hiding Title bar of this activity */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tel);
		Intent intent = getIntent();
		if (intent != null){
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}
		numberInput = (EditText) findViewById(R.id.tel_edit);
		pickButton = (Button)findViewById(R.id.tel_ok_button);
		pickButton.setOnClickListener(new TelPickClickListener(this));
		generateButton = (Button)findViewById(R.id.tel_cancel_button);
		generateButton.setOnClickListener(new TelBarcodeListener(this));
		
	}
}
