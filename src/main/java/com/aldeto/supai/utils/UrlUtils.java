/*
 * Splits the query of a URL into a map; a later duplicate of a name overwrites the earlier one.
 */
package com.aldeto.supai.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL工具类
 */
public class UrlUtils {

	/**
	 * 解析URL中的请求参数, 如 "http://host/a.apk?room=3&x=1" 得到 {room=3, x=1}
	 * 
	 * @param url url
	 * @return 参数名和参数值; 没有参数时为空Map
	 */
	public static Map<String, String> urlRequest(String url) {
		Map<String, String> mapRequest = new HashMap<String, String>();
		int start = url.indexOf('?');
		if (start < 0) {
			return mapRequest;
		}
		String query = url.substring(start + 1);
		// Drops a "#fragment" so it does not stick to the last value.
		int end = query.indexOf('#');
		if (end >= 0) {
			query = query.substring(0, end);
		}
		for (String pair : query.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			// A pair without '=' maps its name to "", e.g. "a&b=2" gives {a="", b="2"}.
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				// Names are never decoded, and a value with a bad escape such as "%zz" is kept as
				// it was.
				value = URLDecoder.decode(value, "utf-8");
			} catch (UnsupportedEncodingException e) {
			} catch (IllegalArgumentException e) {
			}
			mapRequest.put(key, value);
		}
		return mapRequest;
	}
}
