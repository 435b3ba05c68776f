/*
 * Runs a three-legged OAuth flow against the note service and then makes signed calls.
 * requestToken stores a request token and returns the approval page. accessToken trades that
 * stored token and the returned verifier for an access token, and uploadImage and sendText sign
 * with it. All state lives in the default preferences, so the calls must come in that order.
 */
package com.aldeto.supai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 有道云笔记开放API(OAuth 1.0a, HMAC-SHA1签名)的客户端：
 * 请求Request Token并得到授权页地址，用授权后的verifier换取Access Token，上传图片，创建笔记。
 * Token保存在默认SharedPreferences中，有Access Token即为已授权。
 */
public class YnoteApiClient {

	private static final String BASE_URL = "http://note.youdao.com";
	/** 授权后的回调地址，由YnoteAuthorizeWebViewClient拦截 */
	private static final String CALLBACK_URL = "http://d.callback.example";
	private static final String CONSUMER_KEY = "YOUR_YNOTE_CONSUMER_KEY";
	private static final String CONSUMER_SECRET = "YOUR_YNOTE_CONSUMER_SECRET";

	/**
	 * Preference keys; the request pair is kept only from requestToken until accessToken, which
	 * removes it.
	 */
	private static final String REQUEST_TOKEN = "ynote_request_token";
	private static final String REQUEST_TOKEN_SECRET = "ynote_request_token_secret";
	private static final String ACCESS_TOKEN = "ynote_access_token";
	private static final String ACCESS_TOKEN_SECRET = "ynote_access_token_secret";

	/**
	 * Used for both the connect and the read timeout, in milliseconds (30 seconds).
	 */
	private static final int TIMEOUT = 30000;

	/**
	 * 是否已经授权(保存有Access Token)
	 */
	public static boolean isOauth(Context context) {
		return !CommonUtils.isEmpty(getPreferences(context).getString(ACCESS_TOKEN, null));
	}

	/**
	 * 请求Request Token并保存
	 *
	 * @return 用户登录授权页的地址
	 */
	public static String requestToken(Context context) throws IOException {
		// A TreeMap keeps the parameters sorted by name, as the signature base string needs;
		// request adds its own fields to this same map.
		Map<String, String> oauth = new TreeMap<String, String>();
		oauth.put("oauth_callback", CALLBACK_URL);
		// Token replies are form-encoded like a query string, so a leading "?" lets
		// UrlUtils.urlRequest parse them; e.g. "oauth_token=a&oauth_token_secret=b" gives both
		// entries.
		Map<String, String> reply = UrlUtils.urlRequest("?" + request("GET", "/oauth/request_token", oauth, null, null, null));
		String token = reply.get("oauth_token");
		if (CommonUtils.isEmpty(token)) {
			throw new IOException("no request token");
		}
		getPreferences(context).edit().putString(REQUEST_TOKEN, token)
				.putString(REQUEST_TOKEN_SECRET, reply.get("oauth_token_secret")).commit();
		return BASE_URL + "/oauth/authorize?oauth_token=" + encode(token);
	}

	/**
	 * 用授权后的verifier和保存的Request Token换取Access Token并保存
	 */
	public static void accessToken(Context context, String verifier) throws IOException {
		SharedPreferences prefs = getPreferences(context);
		Map<String, String> oauth = new TreeMap<String, String>();
		oauth.put("oauth_token", prefs.getString(REQUEST_TOKEN, null));
		oauth.put("oauth_verifier", verifier);
		// Signed with the request token secret stored by requestToken, so the verifier must belong
		// to the most recent requestToken call.
		Map<String, String> reply = UrlUtils.urlRequest("?" + request("GET", "/oauth/access_token", oauth,
				prefs.getString(REQUEST_TOKEN_SECRET, null), null, null));
		String token = reply.get("oauth_token");
		if (CommonUtils.isEmpty(token)) {
			throw new IOException("no access token");
		}
		// Saving the access pair is what makes isOauth true; the used request pair is removed in
		// the same commit.
		prefs.edit().putString(ACCESS_TOKEN, token).putString(ACCESS_TOKEN_SECRET, reply.get("oauth_token_secret"))
				.remove(REQUEST_TOKEN).remove(REQUEST_TOKEN_SECRET).commit();
	}

	/**
	 * 上传图片
	 *
	 * @return 图片在笔记服务上的地址，失败时为null
	 */
	public static String uploadImage(Context context, Bitmap bitmap) {
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// Compressed as JPEG at quality 90 to match the image/jpeg part that request writes.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, image);
		try {
			String reply = authorizedPost(context, "/yws/open/resource/upload.json", null, image.toByteArray());
			return new JSONObject(reply).getString("url");
		} catch (Exception e) {
			// Any failure gives null: a network error, a status other than 200, or a reply without
			// "url".
			return null;
		}
	}

	/**
	 * 创建笔记
	 *
	 * @param content 笔记内容(HTML)
	 * @return 成功时的提示，失败时为null
	 */
	public static String sendText(Context context, String title, String content) {
		Map<String, String> fields = new TreeMap<String, String>();
		fields.put("title", title);
		fields.put("content", content);
		try {
			// The reply body is not read; a 200 status alone counts as success.
			authorizedPost(context, "/yws/open/note/create.json", fields, null);
			return "发送成功";
		} catch (IOException e) {
			return null;
		}
	}

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * 用Access Token签名的multipart/form-data POST
	 */
	private static String authorizedPost(Context context, String path, Map<String, String> fields, byte[] image)
			throws IOException {
		SharedPreferences prefs = getPreferences(context);
		Map<String, String> oauth = new TreeMap<String, String>();
		// Before authorisation these are null; encode turns null into "", so the request is still
		// signed and sent.
		oauth.put("oauth_token", prefs.getString(ACCESS_TOKEN, null));
		return request("POST", path, oauth, prefs.getString(ACCESS_TOKEN_SECRET, null), fields, image);
	}

	/**
	 * 发送一个OAuth签名的请求，返回应答正文；应答不是200时抛出IOException
	 */
	private static String request(String method, String path, Map<String, String> oauth, String tokenSecret,
			Map<String, String> fields, byte[] image) throws IOException {
		// The caller's map gains these fields and later the signature, so each request needs a
		// freshly built map.
		oauth.put("oauth_consumer_key", CONSUMER_KEY);
		oauth.put("oauth_nonce", Long.toString(Math.abs(new Random().nextLong())));
		oauth.put("oauth_signature_method", "HMAC-SHA1");
		oauth.put("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000));
		oauth.put("oauth_version", "1.0");
		// 签名基础串：方法&地址&按名排序的参数(multipart正文不参与签名)
		StringBuilder params = new StringBuilder();
		for (Map.Entry<String, String> e : oauth.entrySet()) {
			// Each key and value is encoded, then they are joined; the map is sorted by name,
			// which gives the order the signature needs for these distinct keys.
			params.append(params.length() == 0 ? "" : "&").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		// The whole parameter string is encoded once more, e.g. "a=b&c=d" becomes "a%3Db%26c%3Dd".
		String base = method + "&" + encode(BASE_URL + path) + "&" + encode(params.toString());
		// The HMAC key is the encoded consumer secret and the encoded token secret joined by '&';
		// with no token secret, the key ends in a bare '&'.
		oauth.put("oauth_signature", sign(base, encode(CONSUMER_SECRET) + "&" + encode(tokenSecret)));
		StringBuilder header = new StringBuilder("OAuth ");
		for (Map.Entry<String, String> e : oauth.entrySet()) {
			// A length of 6 means only "OAuth " has been written, so the first pair gets no comma;
			// the signature is now in the map and goes into the header too.
			header.append(header.length() == 6 ? "" : ", ").append(encode(e.getKey())).append("=\"").append(encode(e.getValue())).append('"');
		}

		// The signature covers this exact address with no query, so path must not carry
		// parameters.
		HttpURLConnection conn = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Authorization", header.toString());
			if ("POST".equals(method)) {
				String boundary = "----ynote" + System.currentTimeMillis();
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = conn.getOutputStream();
				if (fields != null) {
					for (Map.Entry<String, String> e : fields.entrySet()) {
						// Each field becomes a part with a name header and its UTF-8 value; a null
						// value is sent empty.
						out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
								+ "\"\r\n\r\n" + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
					}
				}
				if (image != null) {
					// The image part has a fixed file name and the JPEG type, so only JPEG bytes
					// fit it.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"image.jpg\""
							+ "\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
					out.write(image);
					out.write("\r\n".getBytes("UTF-8"));
				}
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, other 2xx codes included, fails the call.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				data.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the reply declares.
			return data.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static String sign(String base, String key) throws IOException {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			// NO_WRAP keeps the Base64 signature on one line so it fits in the header.
			return Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * OAuth要求的百分号编码(RFC 3986)
	 */
	private static String encode(String s) throws IOException {
		if (s == null) {
			return "";
		}
		// URLEncoder does form encoding; these replacements turn it into RFC 3986 form, with space
		// as %20, '*' encoded and '~' left as is. E.g. "a b*~" becomes "a%20b%2A~".
		return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}
}
