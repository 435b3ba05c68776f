/*
 * Collects a code, typed or spoken, together with the chosen barcode format for lookup.
 * RadioCodeTypeListener, InputCodeSubmitListener, VoiceInputClickListener and SymbolInsertListener
 * receive this activity, which exposes code, codeInput, formatIndex and formats as package-visible
 * fields. Voice input goes out through startVoiceRecognition and returns to onActivityResult,
 * where the user picks one of the recognised phrases.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;

/**
 * 手动输码界面：输入码号、选择码制（条形码、二维码、DM码），提交后按扫码结果处理；支持语音输入
 */
public final class InputCodeActivity extends BaseActivity {

	/** 语音识别的请求码 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	/** 提交的码号 */
	String code;
	EditText codeInput;
	/** 选中的码制在formats中的下标 */
	int formatIndex = 0;
	/** 可选码制，第一项只接受数字 */
	final BarcodeFormat[] formats = { BarcodeFormat.EAN_13, BarcodeFormat.QR_CODE,
			BarcodeFormat.DATA_MATRIX };

	/** 本机是否有语音识别程序 */
	boolean isVoiceRecognizerPresent() {
		// True when at least one installed activity answers ACTION_RECOGNIZE_SPEECH; starting
		// recognition with none throws ActivityNotFoundException.
		return !getPackageManager().queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
	}

	/** 是否连接网络 */
	boolean isNetworkConnected() {
		return CommonUtils.isConnectedNet(this);
	}

	/** 启动语音识别，结果在onActivityResult中返回 */
	void startVoiceRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请说出码号");
		// onActivityResult matches on this same code, so both sides must use
		// VOICE_RECOGNITION_REQUEST_CODE.
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 列出识别出的候选文字，选中的一项追加到码号后
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (matches != null && !matches.isEmpty()) {
				// The dialog and SymbolInsertListener share one array, so the clicked index finds
				// the same phrase that was shown.
				String[] items = matches.toArray(new String[matches.size()]);
				new AlertDialog.Builder(this).setTitle("请选择识别结果")
						.setItems(items, new SymbolInsertListener(this, items)).create().show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_input_code);
		((RadioGroup) findViewById(R.id.inputcode_rg)).setOnCheckedChangeListener(new RadioCodeTypeListener(this));
		codeInput = (EditText) findViewById(R.id.inputcode_edit);
		findViewById(R.id.inputcode_search).setOnClickListener(new InputCodeSubmitListener(this));
		findViewById(R.id.inputcode_voice).setOnClickListener(new VoiceInputClickListener(this));
	}
}
