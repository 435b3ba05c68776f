/*
 * Contact entry screen. The user types a name, phone, email, address, URL and note, or fills some
 * of them from a picked address-book entry. The fields are read back either as a Bundle
 * (getContactText) or as a MECARD string (getText). Each getter trims its field and throws
 * ExpressException with a message about that field when validation fails, so each output is built
 * only if every field passes. onCreate must run before any getter, since it binds the EditText
 * fields and attaches the two button listeners, which receive this activity.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.aldeto.barcode.Contents;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.PhoneNumberHelper;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

public final class ContactActivity  extends BaseActivity {
	
	/**
	 * Package-private, as is isResult, so other classes in this package can reach it; the
	 * remaining views are private.
	 */
	EditText nameField;
	private EditText phoneField;
	private EditText emailField;
	private EditText addressField;
	private EditText qqField;
	private EditText noteField;
	private Button saveButton;
	private Button pickButton;
	
	/**
	 * Set in onCreate from the IS_RESULT intent extra; stays false when the intent or the extra is
	 * absent.
	 */
	boolean isResult;

	/**
	 * Unlike the other fields, the name is required: blank or all-whitespace text throws before
	 * readField applies its newline and semicolon checks.
	 */
	private String getName() throws ExpressException {

		if (nameField.getText().toString().trim().length() <= 0) 
		{
			throw new ExpressException("请填写姓名");
		}
		
		return readField("姓名",nameField);
	}
	/**
	 * Returns "" for blank input, otherwise the trimmed text. A newline or ';' is rejected because
	 * ';' ends a field in the MECARD string built by getText. The name parameter is only the label
	 * put into the error message.
	 */
	private static String readField(String name,EditText nameField) throws ExpressException{
		String field = nameField.getText().toString().trim();
		if (field.length() <= 0) 
			field = "";
		else 
		{
			if (field.contains("\n")){
				throw new ExpressException(name+" 字段不能包含字符\\n");
			}
			
			if (field.contains(";")){
				throw new ExpressException(name+" 字段不能包含字符;");
			}
				
		}
		return field;
	}
	private static void appendField(StringBuilder mecard, String field,
			String value) {
		// Empty values are left out entirely, so no bare "TEL:" or "EMAIL:" entry appears in the
		// card.
		if (value.length() > 0) {
			mecard.append(field).append(value).append(';');
		}
	}

	private String getPhone() throws ExpressException {
		// The trimmed text passes through PhoneNumberHelper.filterNumber first; a blank result
		// yields "", and only a non-empty one is validated.
		String phone = PhoneNumberHelper.filterNumber(phoneField.getText().toString().trim());
		if (phone.length() <= 0) 
			phone = "";
		
		else 
		{
			PhoneNumberHelper.validateNumber(phone);
			if (phone.contains(";"))
				throw new ExpressException("电话不能包含字符;");
		}
			
		return phone;
	}
	
	private String getUrl() throws ExpressException {
		String url = qqField.getText().toString().trim();
		// An empty URL is allowed and returned as is; only non-empty text goes to validateUrl.
		if(url!=null&&url.length()>0)
			PhoneNumberHelper.validateUrl(url);
		return url;
	}
	


	private String getEmail() throws ExpressException {
		String email = emailField.getText().toString().trim();
		if (email.length() <= 0) 
			email = "";
		else {
			PhoneNumberHelper.validateEmail(email);
			if (email.contains(";"))
				throw new ExpressException("电子邮件不能包含字符;");
		}
		return email;
	}

	private String getAddress() throws ExpressException {
		return readField("地址",addressField);
	}

	private String getNote() throws ExpressException {
		return readField("备注 ",noteField);
	}
	
	/**
	 * Calls every getter in order, so the first invalid field throws and no Bundle is returned.
	 * Phone and email are stored under the first key of Contents.PHONE_KEYS and
	 * Contents.EMAIL_KEYS respectively.
	 */
	public final Bundle getContactText() throws ExpressException{
		Bundle bd = new Bundle();
	    String name = getName();
		String phone = getPhone();
		// the URL and note are only validated here
		String url =  getUrl();
		String email = getEmail();  		
		String address = getAddress();
		String note =getNote();
		
		bd.putString("name", name);  //姓名
		bd.putString(Contents.PHONE_KEYS[0], phone);//手机电话
		bd.putString(Contents.EMAIL_KEYS[0], email);//电邮
		bd.putString("postal", address);  //地址
        
		return bd;
	}
	

	public final String getText() throws ExpressException{
		String name = getName();
		String phone = getPhone();
		String url = getUrl();
		String email = getEmail();  		
		String address = getAddress();
		String note =getNote();
		StringBuilder mecard = new StringBuilder();
		mecard.append("MECARD:");
		// Commas are stripped from the name. Example: name "Li, Wei", phone "123" and everything
		// else blank gives "MECARD:N:Li Wei;TEL:123;;", where the last ';' closes the card.
		name = name.replace(",", "");
		mecard.append("N:").append(
				name).append(';');
		appendField(mecard, "TEL:", phone);
		appendField(mecard, "URL:", url);
		appendField(mecard, "EMAIL:", email);
		if (address.length() > 0) {
			mecard.append("ADR:");
			if (address.length() > 0) {
				mecard.append(address);
			}
			mecard.append(';');
		}
		appendField(mecard, "NOTE:", note);
		mecard.append(';');
		return mecard.toString();
	}
	
		
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode,
			final Intent intent) {
		// Every result goes to YnoteResultHelper first, whatever its request code. Only request
		// code 0 with RESULT_OK is then read as a picked contact.
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode, intent);
		if (resultCode == RESULT_OK && requestCode == 0) {
			try {
			// Any exception while reading the picked contact is caught below and shown as a toast.
			// If it is thrown before the first setText, the fields keep their old text.
			Bundle bd = CommonUtils.getContact8(this, intent.getData());
			if(bd!=null){
				String name = bd.getString("display_name");
				String phoneNum = bd.getString(Contents.PHONE_KEYS[0]);
				String emailString = bd.getString(Contents.EMAIL_KEYS[0]);
				String oragation = bd.getString("organization");
				String address = bd.getString("address");
					// Each field is overwritten, and cleared when the picked contact lacks that
					// value, so nothing from an earlier pick remains.
					if (!CommonUtils.isEmpty(name)) {					
						nameField.setText(name);
					} else {				
						nameField.setText("");
					}
					if (!CommonUtils.isEmpty(phoneNum)) {					
						phoneField.setText(phoneNum);	
					} else {
						phoneField.setText("");
					}
					if (!CommonUtils.isEmpty(emailString)) {					
						emailField.setText(emailString);
					} else {
						emailField.setText("");
					}
					if (!CommonUtils.isEmpty(address)) {					
						addressField.setText(address);
					} else {
						addressField.setText("");
					}
				}//end if						  
				} catch (NullPointerException e) {
					ShowToast("获取联系人失败");
				}
				catch(Exception ex){
					ShowToast("获取联系人失败");
				}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.contact);
		
		Intent intent = this.getIntent();
		if(intent!=null){
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}	
		
		nameField = (EditText)findViewById(R.id.editName);
		phoneField = (EditText)findViewById(R.id.editPhone);	
		emailField = (EditText)findViewById(R.id.editMail);
		addressField = (EditText)findViewById(R.id.editAddress);
		qqField = (EditText)findViewById(R.id.editQQ);
		noteField =(EditText)findViewById(R.id.editNote);
		
		saveButton = (Button) this.findViewById(R.id.btnSave);
		saveButton.setOnClickListener(new ContactCardPickListener(this));
		
		pickButton = (Button) this.findViewById(R.id.btnPick);
		pickButton.setOnClickListener(new ShowBarcodeListener(this));

	}
	
}
