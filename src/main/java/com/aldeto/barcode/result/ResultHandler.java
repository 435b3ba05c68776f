/*
 * Base for the per-type result handlers: a subclass fixes its button labels and title and
 * implements handleButtonPress by index, while this class supplies the shared actions, which all
 * launch through launchIntent. The result screen builds buttons from getButtonCount and
 * getButtonText and routes each tap back by index. The custom search URL is read from preferences
 * on every call, so a change applies without a new handler.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.aldeto.supai.R;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 结果展现接口：每种结果类型的标题、按钮和按钮动作
 */
public abstract class ResultHandler {

	private final ParsedResult result;
	private final Activity activity;
	private final Result rawResult;
	/**
	 * Label resource IDs in display order; index i in handleButtonPress refers to buttons[i].
	 */
	private final int[] buttons;

	ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		this(activity, result, rawResult, null);
	}

	ResultHandler(Activity activity, ParsedResult result, Result rawResult, int[] buttons) {
		this.result = result;
		this.activity = activity;
		this.rawResult = rawResult;
		this.buttons = buttons;
	}

	public final ParsedResult getResult() {
		return result;
	}

	final Activity getActivity() {
		return activity;
	}

	/** 按钮个数：自定义搜索按钮在最后，没设置时不显示 */
	public int getButtonCount() {
		// Example: ISBN's three buttons with no custom URL give 2. A custom search label anywhere
		// but last is always counted.
		boolean customLast = buttons[buttons.length - 1] == R.string.button_custom_product_search;
		return customLast && !hasCustomProductSearch() ? buttons.length - 1 : buttons.length;
	}

	/** 第 index 个按钮的文字资源 */
	public int getButtonText(int index) {
		return buttons[index];
	}

	public abstract void handleButtonPress(int index);

	/** 结果类型的标题资源 */
	public abstract int getDisplayTitle();

	/**
	 * 设置中填了自定义搜索网址
	 */
	final boolean hasCustomProductSearch() {
		return !CommonUtils.isEmpty(getCustomProductSearch());
	}

	/**
	 * 把自定义搜索网址中的 %s 换成 text，%f 换成码制
	 */
	final String fillInCustomSearchURL(String text) {
		// Call only when hasCustomProductSearch is true. Example: template "q=%s&f=%f", text "978
		// 7" and an EAN_13 scan give "q=978+7&f=EAN_13".
		String url = getCustomProductSearch().replace("%s", encode(text));
		// Without a raw result the %f placeholder is left as is.
		return rawResult == null ? url : url.replace("%f", rawResult.getBarcodeFormat().toString());
	}

	private String getCustomProductSearch() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getString(
				"preferences_custom_product_search", null);
	}

	/** 在内置浏览器中打开 */
	final void openURL(String url) {
		launchIntent(CommonUtils.goUrl(url));
	}

	final void webSearch(String query) {
		Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
		intent.putExtra(SearchManager.QUERY, query);
		launchIntent(intent);
	}

	final void addContact(String name, String phone, String email, String address, String company,
			String jobTitle, String note) {
		Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
		intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);
		intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company);
		intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle);
		intent.putExtra(ContactsContract.Intents.Insert.NOTES, note);
		launchIntent(intent);
	}

	/** 没有能处理的应用时提示 */
	final void launchIntent(Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.msg_intent_failed, Toast.LENGTH_SHORT).show();
		}
	}

	static String first(String[] values) {
		return values == null || values.length == 0 ? null : values[0];
	}

	private static String encode(String text) {
		try {
			// Spaces become '+' and non-ASCII text becomes UTF-8 percent escapes; the raw text is
			// returned only if UTF-8 is unsupported.
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
