/*
 * Email entry screen. The user types an address or picks a contact, and getText returns the
 * trimmed, validated address. A picked contact's emails are gathered from every key in
 * Contents.EMAIL_KEYS and offered in a choice dialog. That dialog's callback receives the same
 * array.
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

public class EmailActivity  extends BaseActivity {

	
	EditText emailField;
	private Button contactPickButton;
	private Button barcodeButton;
	
	boolean isResult;
	
	public String getText() throws ExpressException {
		String email = emailField.getText().toString().trim();
		// A blank field throws; non-empty text goes through PhoneNumberHelper.validateEmail.
		if (email.length() <= 0) {
			throw new ExpressException("请填写邮箱");
		}
		PhoneNumberHelper.validateEmail(email);		
		return email;
	}
	

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,final Intent intent) {
		// Every result reaches YnoteResultHelper first. Only request code 0 with RESULT_OK is read
		// as a picked contact.
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode, intent);
		
		if (resultCode == RESULT_OK && requestCode == 0) {
			 
			Bundle bd = CommonUtils.getContact8(this, intent.getData());
			if(bd!=null){
				String emailString="";
				// Each non-empty value is appended with a trailing comma. For values "a@x" and
				// "b@y" the string is "a@x,b@y,", and split drops the trailing empty piece, giving
				// two entries.
				for (int i = 0; i < Contents.EMAIL_KEYS.length; i++) {
					String key = Contents.EMAIL_KEYS[i];
					String value = bd.getString(key);
					//如果邮箱不为空则加入返回的字符串中
					if (!CommonUtils.isEmpty(value)) {
						emailString = emailString + value + ",";				
					}
				}
				
				// When no email is found, a toast is shown and the method returns early, so
				// super.onActivityResult is not called for this result.
				if (CommonUtils.isEmpty(emailString)) {
					ShowToast("此联系人无邮箱", Toast.LENGTH_SHORT);
					return;
				}
				
				String[] emails;
				try {
					emails = emailString.split(",");
				}
				catch (NullPointerException e) {
					ShowToast("此联系人无邮箱", Toast.LENGTH_SHORT);
					return;
				}	
				catch (PatternSyntaxException e) {
					ShowToast("此联系人无邮箱", Toast.LENGTH_SHORT);
					return;
				}
				ShowDialog("选择邮箱", emails, new TokenTextCallback(this,emails));
			}	
							
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);		
		this.setContentView(R.layout.email);		
						
		Intent intent = this.getIntent();
		if(intent!=null){
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}
		
		emailField = (EditText)findViewById(R.id.email);
		contactPickButton = (Button) this.findViewById(R.id.btnEmailSave);
		contactPickButton.setOnClickListener(new EmailContactPickListener(this));		
		barcodeButton = (Button) this.findViewById(R.id.btnEmailPick);
		barcodeButton.setOnClickListener(new EmailBarcodeClickListener(this));		
	}
		
}
