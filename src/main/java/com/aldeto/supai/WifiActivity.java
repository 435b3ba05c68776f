/*
 * Builds a WIFI: string for a barcode from the SSID, password and encryption choice. For SSID
 * "home", choice WPA and password "p:1", getText returns "WIFI:S:home;T:WPA;P:p\:1;;". The SSID is
 * required, and both SSID and password are escaped. A newline in either one is rejected with
 * ExpressException.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

/**
 * 提供WiFi生成条形码界面
 */
public class WifiActivity extends BaseActivity {
	/** 填写网络ID和密码 */
	EditText ssidInput;
	private EditText passwordInput;
	/** 选择加密类型 */
	private Spinner encryptionSpinner;
	/** isResult是看是否从列表弹出菜单进入的编辑名片，若是，则显示编辑的保存按钮，否则，显示生成二维码按钮 */
	boolean isResult;
	
	/**
	 * 转义字段值
	 * @param value
	 * @return
	 * @throws ExpressException
	 */
	private static String escapeValue(String title, String value)throws ExpressException {
		// An empty value returns "" early, so appendField later leaves out its whole prefix.
		if (value.length() <= 0) {
			return "";
		}
		if (value.indexOf('\n') >= 0) {
			throw new ExpressException(title + " 信息不能包含字符\\n");
		}
		// Backslashes are escaped first so the backslashes added for ';', ':' and '/' are not
		// doubled again. For example "a;b" becomes "a\;b".
		return value.replace("\\","\\\\").replace(";", "\\;").replace(":", "\\:").replace("/", "\\/");
	}

	/**
	 * 拼接字符串
	 * @param builder
	 * @param prefix
	 * @param value
	 */
	private static void appendField(StringBuilder builder, String prefix,String value) {
		// An empty value adds nothing. An empty password therefore produces no "P:" field, while
		// "T:" is always added.
		if (value.length() > 0) {
			builder.append(prefix).append(value).append(';');
		}
	}
	/** 
	 * 获取输入信息拼接字符串生成条形码 
	 * @return result 
	 * @throws ExpressException 判断网络ID非空
	 */
	public String getText() throws ExpressException {
		String ssid = ssidInput.getText().toString().trim();
		if (ssid.length() <= 0) {
			throw new ExpressException("请填写SSID");
		}
		String validatedSsid = escapeValue("SSID", ssid);
		String validatedPassword = escapeValue("密码", passwordInput.getText().toString().trim());
 
		// 按选中的位置写入WIFI码的加密类型取值：WEP、WPA、nopass
		String selectedValue   = new String[] {"WEP", "WPA", "nopass"}[encryptionSpinner.getSelectedItemPosition()];
		
		StringBuilder result = new StringBuilder(100);
		result.append("WIFI:");
		result.append("S:").append(validatedSsid).append(';');
		appendField(result, "T:", selectedValue);
		appendField(result, "P:", validatedPassword);
		// This final ';' closes the record, so the string ends with ";;".
		result.append(';');
		return result.toString();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		YnoteResultHelper.generateActivityResult(this, requestCode, resultCode, result);
		super.onActivityResult(requestCode, resultCode, result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** Hiding Title bar of this activity */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi);
		
		/** 获取触发事件源来判别是否需要显示编辑菜单 */
		Intent intent = getIntent();
		if (intent != null)
		{
			isResult = intent.getBooleanExtra("IS_RESULT", false);
		}
		ssidInput = (EditText) findViewById(R.id.wifi_ssid_text);//SSID
		passwordInput = (EditText) findViewById(R.id.wifi_password_text);//密码
		encryptionSpinner = (Spinner) findViewById(R.id.wifi_encryption_choice);//加密类型选择
		// The labels are only shown; getText writes the matching T: value.
		String[] entries = {"WEP","WPA/WPA2","No encryption"};
		CommonUtils.addSpinner(this, encryptionSpinner, entries, "");
		
		Button cancelButton = (Button) findViewById(R.id.wifi_cancel_button);
		cancelButton.setOnClickListener(new WifiBarcodeClickListener(this));// “取消”按钮
	}
}
