/*
 * Run filterNumber before validateNumber, because NUMBER allows no separators: "010-8888" fails as
 * it is and passes once cleaned to "0108888".
 */
package com.aldeto.supai.utils;

import android.util.Patterns;

import com.aldeto.supai.control.ExpressException;

import java.util.regex.Pattern;

/**
 * 电话号码、网址、邮箱的整理与校验；校验不通过时抛出带提示文字的ExpressException
 */
public final class PhoneNumberHelper {

	/** 号码中的分隔符：空白、'-'、'('、')'、'.' */
	private static final Pattern SEPARATORS = Pattern.compile("[\\s\\-().]");

	/** 可选的'+'开头，其后为数字及拨号符'*'、'#'、','（暂停）、';'（等待） */
	private static final Pattern NUMBER = Pattern.compile("\\+?[0-9*#,;]+");

	private PhoneNumberHelper() {
	}

	/**
	 * 去掉号码中的分隔符，如 "(010) 8888-6666" 得到 "01088886666"
	 */
	public static String filterNumber(String number) {
		return SEPARATORS.matcher(number).replaceAll("");
	}

	public static void validateNumber(String number) throws ExpressException {
		// matches() needs the whole string to fit, so an empty string, a lone "+" or a "+" after
		// the first character all fail.
		if (!NUMBER.matcher(number).matches()) {
			throw new ExpressException("电话号码格式不正确");
		}
	}

	public static void validateUrl(String url) throws ExpressException {
		if (url.length() == 0) {
			throw new ExpressException("请填写网址");
		}
		// WEB_URL leaves the scheme optional, so a bare host name passes too.
		if (!Patterns.WEB_URL.matcher(url).matches()) {
			throw new ExpressException("网址格式不正确");
		}
	}

	public static void validateEmail(String email) throws ExpressException {
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			throw new ExpressException("邮箱格式不正确");
		}
	}
}
