/*
 * Builds scan links. getServerURL starts from the lookup address with the encoded code.
 * setParameter appends the format, the scan mode, the client type and the app version, plus one
 * extra name/value pair when the server has stored one in preferences.
 */
package com.aldeto.supai.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.aldeto.supai.R;
import com.aldeto.supai.model.Parament;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 扫码链接工具：码号查询地址和扫描参数
 */
public final class ScanUtils {

	private ScanUtils() {
	}

	/**
	 * 给链接追加扫描参数：码制、扫描方式、客户端类型、版本，以及服务器下发的参数（"Parament"）
	 *
	 * @param url 原链接，参数直接追加在其后
	 * @param formatName 码制名，如 QR_CODE
	 * @param mode 扫描方式：0 拍码，1 输入，2 图片
	 * @param k 客户端类型
	 */
	public static void setParameter(Context context, StringBuffer url, String formatName, int mode, int k) {
		// Picks the joiner so the result is a valid query whether or not the link already has one;
		// getServerURL always has "?code=", so it gets '&'.
		url.append(url.indexOf("?") < 0 ? '?' : '&');
		url.append("format=").append(formatName).append("&mode=").append(mode).append("&k=").append(k)
				.append("&ver=").append(getVersionName(context));
		String json = PreferenceManager.getDefaultSharedPreferences(context).getString("Parament", null);
		Parament parament = CommonUtils.isEmpty(json) ? null : CommonUtils.fromJSON(json, Parament.class);
		if (parament != null && !CommonUtils.isEmpty(parament.getPara())) {
			// Only the value is URL-encoded; the name is appended as stored.
			url.append('&').append(parament.getPara()).append('=').append(encode(parament.getValue()));
		}
	}

	/**
	 * 服务器上查询码号的地址
	 */
	public static String getServerURL(Context context, String formatName, String content, int mode) {
		StringBuffer url = new StringBuffer(context.getString(R.string.url_fw));
		url.append("?code=").append(encode(content));
		setParameter(context, url, formatName, mode, 2);
		return url.toString();
	}

	public static String getVersionName(Context context) {
		return CommonUtils.getVersionName(context);
	}

	private static String encode(String value) {
		try {
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported in Java, so this branch does not run in practice.
			return value;
		}
	}
}
