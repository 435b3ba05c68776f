/*
 * Shows one decoded barcode: onCreate rebuilds a zxing Result from the string triple that toExtra
 * packed into the Intent, picks a ResultHandler for it, then fills the title, format, type,
 * linkified contents and optional image views. The handler decides which action buttons appear,
 * and each button's ResultButtonListener sends its index back to handler.handleButtonPress. The
 * IS_ICODE extra forces the ICodeResultHandler path instead of the factory's type detection.
 */
package com.aldeto.barcode;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldeto.barcode.decode.UrlClickSpan;
import com.aldeto.barcode.result.ICodeResultHandler;
import com.aldeto.barcode.result.ResultHandler;
import com.aldeto.barcode.result.ResultHandlerFactory;
import com.aldeto.supai.R;
import com.aldeto.supai.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ICodeParsedResult;
import com.google.zxing.client.result.ParsedResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫描结果界面：码制、类型、内容、图片，以及该类型的操作按钮
 */
public final class BarcodeResultActivity extends BaseActivity {

	/** 按码号（ICODE）展示 */
	public static final String IS_ICODE = "IS_ICODE";
	/** 结果，见 toExtra */
	public static final String KEY_RESULT = "KEY_RESULT";
	/** 码图片（PNG 字节） */
	public static final String KEY_BITMAP_RESULT = "bitmapResult";

	private static final Pattern URL_PATTERN = Pattern.compile("(?i)\\b(https?|ftp)://\\S+");

	/**
	 * zxing 的 Result 不能序列化，按 内容、码制、时间 传递
	 */
	public static String[] toExtra(Result rawResult) {
		// Order matters: onCreate reads index 0 as text, 1 as a BarcodeFormat constant name and 2
		// as a timestamp for Long.parseLong.
		return new String[] { rawResult.getText(), rawResult.getBarcodeFormat().name(),
				String.valueOf(rawResult.getTimestamp()) };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bc_result_decode);

		Bundle extras = getIntent().getExtras();
		// KEY_RESULT is required and must hold the array built by toExtra.
		String[] values = extras.getStringArray(KEY_RESULT);
		// Raw bytes and result points are not carried over, so only text, format and timestamp are
		// available to the handlers.
		Result rawResult = new Result(values[0], null, null, BarcodeFormat.valueOf(values[1]),
				Long.parseLong(values[2]));
		ResultHandler handler;
		if (extras.getBoolean(IS_ICODE)) {
			ParsedResult icode = new ICodeParsedResult(rawResult.getText());
			handler = new ICodeResultHandler(this, icode, rawResult);
		} else {
			handler = ResultHandlerFactory.makeResultHandler(this, rawResult);
		}
		ParsedResult result = handler.getResult();

		((TextView) findViewById(R.id.result_decode_title)).setText(handler.getDisplayTitle());
		((TextView) findViewById(R.id.format_text_view)).setText(getString(R.string.msg_default_format)
				+ ": " + rawResult.getBarcodeFormat());
		((TextView) findViewById(R.id.type_text_view)).setText(getString(R.string.msg_default_type)
				+ ": " + result.getType());
		TextView contents = (TextView) findViewById(R.id.contents_text_view);
		contents.setText(linkify(result.getDisplayResult()));
		// Without a movement method the UrlClickSpan spans would show but not receive taps.
		contents.setMovementMethod(LinkMovementMethod.getInstance());

		byte[] picture = extras.getByteArray(KEY_BITMAP_RESULT);
		if (picture != null) {
			((ImageView) findViewById(R.id.barcode_image_view)).setImageBitmap(
					BitmapFactory.decodeByteArray(picture, 0, picture.length));
		}

		ViewGroup buttons = (ViewGroup) findViewById(R.id.result_button_view);
		// getButtonCount can be one less than the handler's label array when the trailing custom
		// search button is hidden.
		for (int i = 0; i < handler.getButtonCount(); i++) {
			Button button = new Button(this);
			button.setText(handler.getButtonText(i));
			button.setOnClickListener(new ResultButtonListener(handler, i));
			buttons.addView(button);
		}
	}

	/**
	 * 内容中的链接可点击，经 UrlClickSpan 在内置浏览器中打开
	 */
	private static SpannableString linkify(String text) {
		SpannableString spannable = new SpannableString(text);
		Matcher matcher = URL_PATTERN.matcher(text);
		while (matcher.find()) {
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a link out of its
			// span.
			spannable.setSpan(new UrlClickSpan(matcher.group()), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
}
