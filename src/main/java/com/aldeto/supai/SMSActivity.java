/*
 * Collects a phone number and optional text for an SMS. onCreate inflates sp_sms, records the
 * IS_RESULT extra and passes the activity to a ContactPickListener and an SmsBarcodeClickListener
 * for the two buttons. getText checks the inputs and joins them into one string. onActivityResult
 * turns a contact picked under request code 0 into a list of numbers offered through ShowDialog
 * with an SmsTokenCallback.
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
 * Handler for sending SMS.
 */
public class SMSActivity extends BaseActivity {
EditText phoneInput;
private EditText messageInput;
private Button contactButton;
private Button sendButton;

    boolean isResult;

    /**
     * Throws an ExpressException with a user-facing message when the trimmed number is empty or
     * the trimmed message exceeds 150 characters, so exactly 150 passes; the number is filtered
     * before it is validated.
     */
    public String getText() throws ExpressException {
        String phone = phoneInput.getText().toString().trim();
        if(phone.length() > 0) {
        	phone = PhoneNumberHelper.filterNumber(phone);
        	PhoneNumberHelper.validateNumber(phone);
        } else {
        		throw new ExpressException("请填写电话号");
        }

        String message = messageInput.getText().toString().trim();
        if(message.length() > 150) {
        	throw new ExpressException("短消息不能超过150个字");
        }
        if (message.length() > 0) {
        	  // ':' + message is string concatenation, so number 10086 and message hi give
        	  // 10086:hi; an empty message leaves the number alone.
        	  phone += ':' + message;
        }
        return phone;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 // Runs for every result, before the request-code and RESULT_OK checks.
    	 YnoteResultHelper.generateActivityResult(this, requestCode, resultCode, data);
    	if(resultCode == RESULT_OK){
    		switch (requestCode) {
			case 0:
				try {
					// 获得联系人
					Bundle bundle = CommonUtils.getContact8(this, data.getData());
					if (null != bundle) {
						String phoneStr = "";
						// 获得电话号码
						for (int i = 0; i < Contents.PHONE_KEYS.length; i++) {
							// Each non-empty number gets a trailing comma: values 123 and 456 give
							// 123,456, which split turns into two entries because it drops the
							// trailing empty string.
							String phone = bundle.getString(Contents.PHONE_KEYS[i]);

							if (!CommonUtils.isEmpty(phone)) {

								phoneStr += phone + ",";
							}
						}
						if (!CommonUtils.isEmpty(phoneStr)) {
							String[] tels = null;
							try {
								tels = phoneStr.split(",");
							} catch (NullPointerException e) {
								super.ShowToast("该联系人无电话", Toast.LENGTH_SHORT);
								return;
							} catch (PatternSyntaxException e) {
								super.ShowToast("该联系人无电话", Toast.LENGTH_SHORT);
								return;
							}
							ShowDialog("选择电话", tels, new SmsTokenCallback(this,
									tels));
						} else {
							super.ShowToast("此联系人无电话", Toast.LENGTH_SHORT);
							// Returning here skips the super.onActivityResult call at the end.
							return;
						}
					}
				} catch (NullPointerException e) {
					// Also reached when data is null, since data.getData() then throws.
					super.ShowToast("获取联系人失败");
				} catch (Exception nfe) {
					super.ShowToast("获取联系人失败");
				}
				break;
			}
    	}
    	
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The no-title request above has to come before setContentView, because Android refuses
		// window features once content is set.
		setContentView(R.layout.sp_sms);
		Intent intent = getIntent();
		if(intent != null) {
        	// Defaults to false when the extra is absent.
        	isResult = intent.getBooleanExtra("IS_RESULT", false);
		}
		phoneInput=(EditText)findViewById(R.id.sms_numberText);
		messageInput = (EditText) findViewById(R.id.sms_smsText);
		contactButton=(Button)findViewById(R.id.sms_contactBtn);
		contactButton.setOnClickListener(new ContactPickListener(this));
		
		  sendButton = (Button) findViewById(R.id.sms_send);
	      sendButton.setOnClickListener(new SmsBarcodeClickListener(this));
	}
}
