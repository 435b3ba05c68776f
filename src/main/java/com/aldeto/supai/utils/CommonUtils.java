/*
 * Static helpers for a barcode-scanning Android app; the class holds no mutable state. The central
 * path is toBarcodeResult. It takes a decoded scan and applies the JSON match rules, which come
 * from preferences or from the built-in matchStr default through fromJSON and checkMatch. It then
 * opens a browser, product, ticket, book, chat or generic result screen and records the scan in
 * history. Other groups of helpers build intents for the encoder, the in-app browser, the market
 * and the image picker, and read contacts from either provider API. A further group does DES-CBC
 * encryption of message bodies with a key and IV fetched after loading the native "jnikey"
 * library. The rest cover Gson JSON conversion, HTTP posting of messages, and small date, string
 * and ID-number parsers.
 */
package com.aldeto.supai.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.aldeto.barcode.BarcodeResultActivity;
import com.aldeto.barcode.BeepManager;
import com.aldeto.barcode.Contents;
import com.aldeto.barcode.encode.BarcodeEncoder;
import com.aldeto.barcode.history.HistoryStore;
import com.aldeto.barcode.result.ResultHandlerFactory;
import com.aldeto.supai.R;
import com.aldeto.supai.ShowDouBookActivity;
import com.aldeto.supai.ShowProductActivity;
import com.aldeto.supai.ShowTrainTicketsActivity;
import com.aldeto.supai.control.HttpPoster;
import com.aldeto.supai.control.RequestCode;
import com.aldeto.supai.model.ChatLogin;
import com.aldeto.supai.model.InstallationStatistics;
import com.aldeto.supai.model.Match;
import com.aldeto.supai.model.MatchInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.PromotionContentInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 扩展类
 *
 */
public final class CommonUtils {

	/** Android 市场 */
	public static final int ANDROID_MARKET = 0;

	/** 安智市场 */
	public static final int ANZHI_MARKET = 1;

	/** 机锋市场 */
	public static final int GFAN_MARKET = 2;

	public static final String MYCARD = "MYCARD";

	public static final String PROMOTION = "PROMOTION";
	public static final String PROMOTION2 = "PROMOTION2";
	
	/**
	 * Extra key under which the four-argument showTextAsBarcode stores the separately encoded
	 * contents, next to the plain ENCODE_DATA value.
	 */
	public static final String ENCODE_CONTENT = "ENCODE_CONTENT";
	
	/**
	 * Projection for the legacy "contact_methods" sub-URI queried in getContact;
	 * METHODS_KIND_COLUMN and METHODS_DATA_COLUMN are indexes into this array, so reordering it
	 * breaks those reads.
	 */
	public static final String[] METHODS_PROJECTION = new String[] {
			"_id", "kind", "data" };

	public static final int METHODS_KIND_COLUMN = 1;

	public static final int METHODS_DATA_COLUMN = 2;

	/**
	 * Projection for the legacy "phones" sub-URI; PHONES_NUMBER_COLUMN must stay the index of
	 * "number" here.
	 */
	public static final String[] PHONES_PROJECTION = new String[] {
			"_id", // 0
			"number" // 1
	};

	public static final int PHONES_NUMBER_COLUMN = 1;
	
	// 默认的二维码匹配规则
	public static final String matchStr =  "{\"matchs\":[{\"match\":\"^http://s.i-oid.org/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org.cn/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org/q.aspx?.ewm\\u003d\",\"cmd\":1},"
			+ "{\"match\":\"^http://s.i-oid.org.cn/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scanner.example/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://mb.partner.example/dm.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^\\\\d{1,50}$\",\"cmd\":2},"
			+ "{\"match\":\"^\\\\d{144}$\",\"cmd\":3},{\"match\":\"^http://mb.partner.example/dm.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scanner.example/q.aspx?.code\\u003d\",\"cmd\":1}]}";

	/**
	 * 将换行符替换为空格
	 * @param string 原字符串
	 * @return
	 */
	private static String flattenLineBreaks(String string) {
		// Each CR and LF becomes one space, so "a\r\nb" turns into "a  b" with two spaces; the
		// indexOf checks skip the replace when the character is absent, and a null argument
		// throws.
		if (string.indexOf('\n') >= 0) {
			string = string.replace("\n", " ");
		}
		if (string.indexOf('\r') >= 0) {
			string = string.replace("\r", " ");
		}
		return string;
	}

	/**
	 * 填充下拉框并选中指定项
	 * @param context
	 * @param spinner 下拉框
	 * @param items 选项
	 * @param selected 要选中的项，不存在时选中第一项
	 */
	public static void addSpinner(Context context, Spinner spinner, String[] items, String selected) {
		// Copies the array into a list so that indexOf can locate the requested selection among
		// the adapter's items.
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < items.length; i++) {
			list.add(items[i]);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(R.layout.sp_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		int index = list.indexOf(selected);
		// A found item is selected; a missing one falls back to position 0; an empty list selects
		// nothing. Example: items {"A","B"} with "B" selects 1, with "C" selects 0.
		if (list.size() > 0 && index != -1) {
			spinner.setSelection(index);
		} else if (index == -1 && list.size() > 0) {
			spinner.setSelection(0);
		}
	}

	/**
	 * 判断链接属于哪个应用市场
	 * @param url 要判定的链接
	 * @return 市场类型，无法识别时返回 -1
	 */
	public static int checGoMarket(String url) {
		// Patterns are tried in this order and are not anchored, so the scheme text may occur
		// anywhere in the URL; the escaped '?' matches a literal question mark. Returns -1 when
		// none is found.
		if (checGoMarket("(market://search\\?q=pname:)", url)) {
			return ANDROID_MARKET;
		}
		if (checGoMarket("(gomarket://details\\?id=)", url)) {
			return ANZHI_MARKET;
		}
		if (checGoMarket("(gfan://fetch\\?p=pid:)", url)) {
			return GFAN_MARKET;
		}
		return -1;
	}

	/**
	 * 正则判断返回字符串是否有效
	 * @param regEx 正则表达式
	 * @param string 要判定的字符串
	 * @return
	 */
	public static boolean checGoMarket(String regEx, String string) {
		// True when the pattern occurs anywhere in the string. An invalid pattern is caught and
		// yields false, while a null string still throws.
		boolean isFound = false;
		try {
			Pattern pattern = Pattern.compile(regEx);
			Matcher matcher = pattern.matcher(string);
			while (matcher.find()) {
				MatchResult matcherResult = matcher.toMatchResult();
				if (string.length() >= matcherResult.group().length()) {
					isFound = true;
				}
			}
		} catch (IllegalStateException e) {
		} catch (java.util.regex.PatternSyntaxException e) {
		}

		return isFound;
	}

	/**
	 * 检验是否为有效的HTTP地址
	 * @param string 要判定的字符串
	 * @return
	 */
	public static boolean checkHttp(String string) {
		// First form: a scheme of two or more alphanumerics, "://", dot-separated host labels, an
		// optional port of 1 to 5 digits, then '/', '?' or end of input; only a match starting at
		// index 0 counts.
		String str1 = "[a-zA-Z0-9]{2,}://[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)*"
				+ "(:\\d{1,5})?(/|\\?|$)";
		Pattern pattern1 = Pattern.compile(str1);
		// Second form has no scheme: one or more "label." parts, a final label of at least two
		// characters, then the same optional port and terminator, again only at the start.
		String str2 = "([a-zA-Z0-9\\-]+\\.)+[a-zA-Z0-9\\-]{2,}"
				+ "(:\\d{1,5})?(/|\\?|$)";
		Pattern pattern2 = Pattern.compile(str2);
		Matcher matcher1 = pattern1.matcher(string);
		boolean isFound = false;
		if (matcher1.find() && matcher1.start() == 0) {
			isFound = true;
		} else {
			Matcher matcher2 = pattern2.matcher(string);
			if (matcher2.find()) {
				if (matcher2.start() == 0) {
					isFound = true;
				}
			}
		}
		return isFound;
	}

	/**
	 * 返回二维码 所携带参数
	 * @param string
	 * @return
	 */
	public static String checkIcode(String string) {
		// Captures the value after the first "code=" or "ewm=" up to '&', a space or the end; for
		// example "q.aspx?code=123&x=1" gives "123". Text without either key returns "".
		String str1 = "(code|ewm)=([^\\& ]+)";
		String code = "";
		try {
			Pattern pattern = Pattern.compile(str1);
			Matcher matcher = pattern.matcher(string);
			if (matcher.find()) {
				MatchResult matcherResult = matcher.toMatchResult();
				code = matcherResult.group(2);
			}
		} catch (IllegalStateException e) {
			code = "";
		} catch (java.util.regex.PatternSyntaxException e) {
			code = "";
		}

		return code;
	}

	/**
	 * 检查二维码规则
	 * @param regex 内置规则列表
	 * @param string 截取的二维码信息
	 * @return
	 */
	public static boolean checkMatch(String regex, String string) {
		// Same occurrence test as the two-argument checGoMarket; toBarcodeResult calls it with
		// each rule's pattern against the scanned text.
		boolean isFound = false;
		try {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(string);
			while (matcher.find()) {
				MatchResult matcherResult = matcher.toMatchResult();
				if (string.length() >= matcherResult.group().length()) {
					isFound = true;
				}
			}
		} catch (IllegalStateException e) {
		} catch (java.util.regex.PatternSyntaxException e) {
		}

		return isFound;
	}

	/**
	 * 解密
	 *
	 * @param msg msg
	 * @return String
	 */
	public static String decrypt(String msg) {
		// Key and IV strings come from KeyUtils only after the native library loads; if loading
		// fails they keep their initial values, and the later cipher setup then decides the
		// outcome.
		String result = null;
		byte[] key = null;
		byte[] iv = null;
		String strKey = "";
		String strIv = "";
		try {
			System.loadLibrary("jnikey");
			strKey = KeyUtils.getKey();
			strIv = KeyUtils.getIv();
		} catch (UnsatisfiedLinkError e) {
		} catch (SecurityException e) {
		}

		try {
			key = strKey.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			key = null;
		}

		try {
			iv = strIv.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			iv = null;
		}

		// Reverses encrypt: Base64-decode, then DES/CBC/PKCS5Padding with the UTF-8 key bytes and
		// IV. DESKeySpec uses the first 8 key bytes and CBC needs an 8-byte IV. An isEmpty
		// message, or any exception from decoding, key setup or padding, returns null.
		try {
			if (!isEmpty(msg)) {
				byte[] data = Base64.decode(msg, Base64.DEFAULT);
				DESKeySpec dks = new DESKeySpec(key);

				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
				SecretKey secretKey = keyFactory.generateSecret(dks);

				IvParameterSpec ivSpec = new IvParameterSpec(iv);
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
				byte[] doFinal = cipher.doFinal(data);
				if (doFinal != null) {
					result = new String(doFinal, "utf-8");
				}
			}
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

	/**
	 * Button inherits setError from TextView; requesting focus moves the user to the view that
	 * carries the error.
	 */
	public static void editTextError(Button button, String error) {
		button.setError(error);
		button.requestFocus();
	}

	public static void editTextError(EditText editText, String error) {
		editText.setError(error);
		editText.requestFocus();
	}

	/**
	 * 生成二维码
	 *
	 * @param type         type 
	 * @param bundle bundle
	 * @return Intent
	 */
	public static Intent encodeBarcode(String type, Bundle bundle) {
		// Shares the action string and the ENCODE_TYPE/ENCODE_DATA keys with the showTextAsBarcode
		// builders, but passes a Bundle as data and no ENCODE_FORMAT extra.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		intent.putExtra("ENCODE_TYPE", type);
		intent.putExtra("ENCODE_DATA", bundle);
		return intent;
	}

	/**
	 * 生成指定格式二维码
	 *
	 * @param type type 根据结果类型来定义条形码格式
	 * @param contents 条码数据
	 * @return Intent
	 */
	public static Intent encodeBarcode(String type, String contents) {
		// String-data variant of the previous builder; it also sets no ENCODE_FORMAT.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		intent.putExtra("ENCODE_TYPE", type);
		intent.putExtra("ENCODE_DATA", contents);
		return intent;
	}

	/**
	 * 加密
	 *
	 * @param msg msg
	 * @return String
	 */
	public static String encrypt(String msg) {
		// Key material is set up exactly as in decrypt, and both must use the same key, IV and
		// transformation for round-trips to work.
		String result = null;
		byte[] key = null;
		byte[] iv = null;
		String strKey = "";
		String strIv = "";
		try {
			System.loadLibrary("jnikey");
			strKey = KeyUtils.getKey();
			strIv = KeyUtils.getIv();
		} catch (UnsatisfiedLinkError e) {
		} catch (SecurityException e) {
		}

		try {
			key = strKey.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			key = null;
		}

		try {
			iv = strIv.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			iv = null;
		}

		try {
			if (!isEmpty(msg)) {
				byte[] data = msg.getBytes("utf-8");

				DESKeySpec dks = new DESKeySpec(key);

				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
				SecretKey secretKey = keyFactory.generateSecret(dks);

				IvParameterSpec ivSpec = new IvParameterSpec(iv);
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
				byte[] doFinal = cipher.doFinal(data);
				if (doFinal != null) {
					// Base64.DEFAULT wraps output lines and ends with a newline; decrypt decodes
					// with the same flag, so it accepts these strings as produced.
					doFinal = Base64.encode(doFinal, Base64.DEFAULT);
					result = new String(doFinal, "utf-8");
				}
			}
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

	/**
	 *
	 * 格式化时间 如:2012-10-9，拆分成 watchTimeArray[2012,10,9]
	 * @param watchTime 当前时间
	 * @return
	 */
	public static int[] forNums(String watchTime) {
		// Splits on '-': "2012-10-9" gives [2012,10,9]. Parsing stops at the first non-numeric
		// part and leaves that slot and later ones 0, so "2012-x-9" gives [2012,0,0]. A null
		// argument throws.
		watchTime = watchTime.trim();
		String watchTimeArray[] = watchTime.split("-");
		int[] watchTimes = new int[watchTimeArray.length];
		try {
			for (int i = 0; i < watchTimeArray.length; i++) {
				watchTimes[i] = Integer.parseInt(watchTimeArray[i]);
			}
		} catch (Exception e) {
			return watchTimes;
		}
		return watchTimes;
	}

	/**
	 *
	 * 格式化时间 如:12:30:00，拆分成 watchTimeArray[12,30,0]
	 * @param watchTime 当前时间
	 * @return
	 */
	public static int[] forTimeNums(String watchTime) {
		// Same as forNums with ':' as separator: "12:30:00" gives [12,30,0].
		watchTime = watchTime.trim();
		String watchTimeArray[] = watchTime.split(":");
		int[] watchTimes = new int[watchTimeArray.length];
		try {
			for (int i = 0; i < watchTimeArray.length; i++) {
				watchTimes[i] = Integer.parseInt(watchTimeArray[i]);
			}
		} catch (Exception e) {
			return watchTimes;
		}
		return watchTimes;
	}

	/**
	 * 格式化日期时分秒
	 * @param n 需要格式化的数字
	 * @return 如果是小于10的数字 自动补位成0加数字
	 */
	public static String formatTime(int n) {
		// Pads single digits to two characters: 5 gives "05", 12 gives "12".
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	@SuppressWarnings("unchecked")
	public static <T> T fromJSON(String src, Class<T> classOfT) {
		// Delegates to the Type overload and casts unchecked; the result is null whenever parsing
		// fails.
		return (T) fromJSON(src, (Type) classOfT);
	}

	/**
	 * Builds a new Gson per call. Any Exception or Error, including malformed JSON, is swallowed
	 * and returns null, so callers must null-check.
	 */
	public static Object fromJSON(String src, Type typeOfT) {
		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.serializeNulls();
			Gson gson = gsonBuilder.create();
			return gson.fromJson(src, typeOfT);
		} catch (Exception ex) {
			return null;
		} catch (Throwable ex) {
			return null;
		}
	}

	/**
	 * 从旧版通讯录读取联系人信息
	 * @param context
	 * @param contactUri
	 * @return 如果能取到联系人信息,则返回联系人Bundle，如果失败，则返回null
	 */
	public static Bundle getContact(Context context, Uri contactUri) {
		// Uses the legacy contacts provider in three queries. The contact row supplies "name", the
		// "phones" sub-URI supplies numbers, and "contact_methods" supplies emails and a postal
		// address. Returns null for a null URI, a rejected query or an empty first cursor.
		Bundle contactData = null;
		if (contactUri != null) {
			ContentResolver resolver = context.getContentResolver();
			Cursor contactCursor = null;
			try {
				contactCursor = resolver.query(contactUri, null, null, null,
						null);
			} catch (IllegalArgumentException e) {
				return contactData;
			}
			if (contactCursor != null && contactCursor.moveToFirst()) {
				contactData = new Bundle();

				int columnIndex = contactCursor
						.getColumnIndex("name");
				if (columnIndex >= 0) {
					String name = contactCursor.getString(columnIndex);
					if (name != null && name.length() > 0) {
						contactData.putString("name",
								flattenLineBreaks(name));
					}
				}
				// The cursor is closed before the variable is reused for the phone query, so each
				// of the three queries releases its own cursor.
				contactCursor.close();

				Uri phonesRawContactUri = Uri.withAppendedPath(contactUri,
						"phones");
				contactCursor = resolver.query(phonesRawContactUri,
						PHONES_PROJECTION, null, null, null);
				if (contactCursor != null) {
					int phoneInfoIndex = 0;
					// Numbers fill Contents.PHONE_KEYS in cursor order; once the keys run out,
					// further numbers are dropped.
					while (contactCursor.moveToNext()) {
						String phone = contactCursor.getString(PHONES_NUMBER_COLUMN);
						if (phoneInfoIndex < Contents.PHONE_KEYS.length) {
							contactData.putString(
									Contents.PHONE_KEYS[phoneInfoIndex],
									flattenLineBreaks(phone));
							phoneInfoIndex++;
						}
					}
					contactCursor.close();
				}

				Uri methodsRawContactUri = Uri.withAppendedPath(contactUri,
						"contact_methods");
				contactCursor = resolver.query(
						methodsRawContactUri,
						METHODS_PROJECTION,
						null,
						null, null);
				if (contactCursor != null) {
					int emailInfoIndex = 0;
					boolean foundPostalAddress = false;
					while (contactCursor.moveToNext()) {
						int type = contactCursor.getInt(METHODS_KIND_COLUMN);
						String data = contactCursor.getString(METHODS_DATA_COLUMN);
						// Kind 1 rows fill EMAIL_KEYS in order like the phones do. For kind 2,
						// only the first postal row is kept, guarded by foundPostalAddress. Other
						// kinds are ignored.
						switch (type) {
							case 1: // 电子邮件
								if (emailInfoIndex < Contents.EMAIL_KEYS.length) {
									contactData.putString(
											Contents.EMAIL_KEYS[emailInfoIndex],
											flattenLineBreaks(data));
									emailInfoIndex++;
								}
								break;
							case 2: // 邮政地址
								if (!foundPostalAddress) {
									contactData
											.putString("postal", flattenLineBreaks(data));
									foundPostalAddress = true;
								}
								break;
						}
					}
					contactCursor.close();
				}
			}
		}
		return contactData;
	}

	/**
	 * 获取联系人
	 * @param context
	 * @param contactUri
	 * @return 如果能取到联系人信息,则返回联系人Bundle，如果失败，则返回null
	 */
	public static Bundle getContact8(Context context, Uri contactUri) {
		// ContactsContract variant of getContact. It reads the display name and _ID, then queries
		// phones, emails, organization and postal rows filtered by that contact id. Its
		// null-return cases are the same as getContact's.
		Bundle contactData = null;
		if (contactUri != null) {
			ContentResolver resolver = context.getContentResolver();
			Cursor contactCursor = null;
			try {
				contactCursor = resolver.query(contactUri, null, null, null, null);
			} catch (IllegalArgumentException e) {
				return contactData;
			}

			if (contactCursor != null && contactCursor.moveToFirst()) {
				contactData = new Bundle();
				// 获取联系人姓名
				String name = flattenLineBreaks(contactCursor.getString(contactCursor
						.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
				// The name is stored under the DISPLAY_NAME column name, not under "name" as in
				// getContact, so readers must know which variant filled the Bundle.
				contactData.putString(ContactsContract.Contacts.DISPLAY_NAME, name);

				long contactId = contactCursor.getLong(contactCursor
						.getColumnIndex(ContactsContract.Contacts._ID));

				contactCursor.close();

				// 获取手机号
				Cursor phones = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID
						+ " = " + contactId, null, null);
				int phoneInfoIndex = 0;
				for (int i = 0; i < phones.getCount(); i++) {
					phones.moveToPosition(i);

					String phoneNumber = phones.getString(phones
							.getColumnIndex(Phone.NUMBER));
					if (phoneInfoIndex < Contents.PHONE_KEYS.length) {
						contactData.putString(Contents.PHONE_KEYS[phoneInfoIndex],
								flattenLineBreaks(phoneNumber));
						phoneInfoIndex++;
					}
				}
				phones.close();

				// 获取联系人电子邮箱
				Cursor emails = resolver.query(Email.CONTENT_URI, null, Email.CONTACT_ID
						+ " = " + contactId, null, null);

				int emailInfoIndex = 0;
				for (int i = 0; i < emails.getCount(); i++) {
					emails.moveToPosition(i);
					String email = emails.getString(emails
							.getColumnIndex(Email.DATA));
					if (emailInfoIndex < Contents.EMAIL_KEYS.length) {
						contactData.putString(Contents.EMAIL_KEYS[emailInfoIndex],
								flattenLineBreaks(email));
						emailInfoIndex++;
					}
				}
				emails.close();

				// 获取联系人公司
				Uri organizationUri = ContactsContract.Data.CONTENT_URI;
				Cursor organizations = resolver.query(
						organizationUri,
						null,
						Organization.CONTACT_ID
								+ "="
								+ contactId
								+ " AND "
								+ Organization.MIMETYPE
								+ "='"
								+ Organization.CONTENT_ITEM_TYPE
								+ "'",
						null, null);
				String company = "";
				// Only the first organization row's COMPANY is used, trimmed; with no rows
				// "organization" is stored as "".
				for (int i = 0; i < organizations.getCount(); i++) {
					organizations.moveToPosition(i);
					String organizationName = organizations
							.getString(organizations
									.getColumnIndex(Organization.COMPANY));
					if (i == 0 && organizationName != null) {
						company += organizationName.trim();
					}
				}
				contactData.putString("organization", company);
				organizations.close();

				// 获取联系人邮政地址
				Uri postalUri = ContactsContract.Data.CONTENT_URI;
				Cursor postals = resolver.query(
						postalUri,
						null,
						StructuredPostal.CONTACT_ID
								+ "="
								+ contactId
								+ " AND "
								+ StructuredPostal.MIMETYPE
								+ "='"
								+ StructuredPostal.CONTENT_ITEM_TYPE
								+ "'",
						null, null);

				String myPostal = "";
				for (int i = 0; i < postals.getCount(); i++) {
					postals.moveToPosition(i);
					String myRegion = postals.getString(postals
							.getColumnIndex(StructuredPostal.REGION));
					String myCity = postals.getString(postals
							.getColumnIndex(StructuredPostal.CITY));
					String myStreet = postals.getString(postals
							.getColumnIndex(StructuredPostal.STREET));
					// From the first postal row only, region, city and street are joined with no
					// separator, skipping nulls: "A", null, "C" gives "AC"; no rows gives "".
					if (i == 0) {
						if (myRegion != null) {
							myPostal += myRegion;
						}
						if (myCity != null) {
							myPostal += myCity;
						}
						if (myStreet != null) {
							myPostal += myStreet;
						}
					}
				}
				contactData.putString("address", myPostal);
				postals.close();
			}
		}
		return contactData;
	}

	/**
	 * Calendar.MONTH is zero-based, hence the +1; every field except the year is zero-padded by
	 * formatTime, producing a "yyyy-MM-dd HH:mm:ss" style string.
	 */
	public static String getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		String month = formatTime(calendar.get(Calendar.MONTH) + 1);
		String day = formatTime(calendar.get(Calendar.DAY_OF_MONTH));
		String hour = formatTime(calendar.get(Calendar.HOUR_OF_DAY));
		String minute = formatTime(calendar.get(Calendar.MINUTE));
		String second = formatTime(calendar.get(Calendar.SECOND));
		return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":"
				+ second;
	}

	/**
	 * 获取年/月/日
	 * @param dateTime
	 * @return
	 */
	public static String getDateFormat(String dateTime) {
		// Tries "yyyy-MM-dd" first and the date-time pattern only if that produced "".
		// SimpleDateFormat parses a leading prefix, so date-time input normally succeeds on the
		// first pattern. The output is not zero-padded, e.g. month 3 and day 5 print as "-3-5".
		String time = "";
		if (isEmpty(time))
			time += getDateFormat(dateTime, "yyyy-MM-dd");

		if (isEmpty(time))
			time += getDateFormat(dateTime, "yyyy-MM-dd hh:mm:ss");

		return time;
	}

	/**
	 * 获取年/月/日
	 * @param dateTime
	 * @return
	 */
	public static String getDateFormat(String dateTime, String format) {
		// The deprecated Date getters are offset: getYear counts from 1900 and getMonth from 0. A
		// null or unparsable input returns "". The format is lenient by default, so month 13 rolls
		// into the next year.
		String time = "";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		try {
			Date date = simpleDateFormat.parse(dateTime);
			time = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
		} catch (NullPointerException e) {

		} catch (ParseException e) {

		}

		return time;
	}

	/**
	 * 获取年/月/日时间
	 * @param dateTime
	 * @return
	 */
	public static long getDateTime(String dateTime) {
		// Returns epoch milliseconds for local midnight of a "yyyy-MM-dd" string, or -1 for null
		// or unparsable input.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		long time = -1;
		try {
			Date date = simpleDateFormat.parse(dateTime);
			time = date.getTime();
		} catch (NullPointerException e) {

		} catch (ParseException e) {

		}
		return time;
	}

	/**
	 *  从R文件中获得ID
	 * @param folder
	 * @param fileId
	 * @param context
	 * @return
	 */
	public static int getIdByReflection(String folder, String fileId,
										Context context) {
		// Loads the nested class "<package>.R$<folder>" and reads the named public static int. The
		// instance argument to getInt is ignored for static fields. Any failure returns 0.
		try {
			Class<?> cls = Class.forName(context.getPackageName() + ".R$"
					+ folder);
			Field field = cls.getField(fileId);
			return field.getInt(fileId);
		} catch (Exception e) {
			CommonUtils.outErrorLog("Utils", "getIdByReflection():"
					+ e.getMessage());
			return 0;
		}
	}

	/**
	 * 解析身份证，获取生日
	 * @param IDNumber
	 * @return 错误信息
	 */
	public static String getIsNumberToBirthday(String IDNumber) {
		// 错误代码号
		String errorCode = "";
		String year = "";
		String month = "";
		String date = "";
		if (isEmpty(IDNumber)) {
			return "请输入身份证号";
		}

		String sign = "";
		// 18 characters: the birth date is yyyyMMdd at positions 6 to 13, and only the first 17
		// characters must be digits, so the last may be a letter.
		if (IDNumber.length() == 18) {// 18位身份证
			String birth = IDNumber.substring(6, 14);
			year = birth.substring(0, 4);
			month = birth.substring(4, 6);
			date = birth.substring(6, 8);
			sign = IDNumber.substring(0, 17);
		} else if (IDNumber.length() == 15) {// 15位身份证
			// 15 characters: the birth date is yyMMdd at positions 6 to 11, and the century "19"
			// is prepended.
			String birth = IDNumber.substring(6, 12);
			year = "19" + birth.substring(0, 2);
			month = birth.substring(2, 4);
			date = birth.substring(4, 6);
			sign = IDNumber.substring(0, 15);
		}

		// isNumeric accepts "", so any other length passes here. parseInt("") then throws, and the
		// pre-set date-parse-error message is returned.
		if (!isNumeric(sign)) {
			errorCode = "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
		} else {
			String birthday = year + "-" + month + "-" + date;
			errorCode = "身份证日期解析错误";
			try {
				// The year must be 1800 to 2100, the month 1 to 12 and the day 1 to 31; the day is
				// not checked against the month.
				if ((Integer.parseInt(year) >= 1800)
						&& (Integer.parseInt(year) <= 2100)) {
					if ((Integer.parseInt(month) > 0)
							&& (Integer.parseInt(month) <= 12)) {
						if ((Integer.parseInt(date) > 0)
								&& Integer.parseInt(date) <= 31) {
							return null;
						} else {
							errorCode = "身份证日期无效";
						}
					} else {
						errorCode = "身份证月份无效";
					}
				} else {
					errorCode = "身份证生日不在（1800-2100）年的有效范围";
				}
			} catch (NumberFormatException e) {

			}

		}
		return errorCode;
	}

	/**
	 *  获取消息内容
	 *
	 * @param message
	 * @return
	 */
	public static String getMessageContent(Message message) {
		// The message head's isEncrypt flag decides whether to decrypt. Because decrypt returns
		// null on failure, an encrypted body can yield null even for a non-null message.
		if (message == null) {
			return null;
		} else {
			boolean isEncrypt = message.getMessagehead().getIsEncrypt();

			String content = message.getMessagebody().getContent();
			if (isEncrypt) {
				content = CommonUtils.decrypt(content);
			}

			return content;
		}
	}

	/**
	 * 获取消息的内容
	 * @param message
	 * @param isEncrypt 调用时确认是否需要解密，如果需要解密传 true
	 * @return
	 */
	public static String getMessageContent(Message message, boolean isEncrypt) {
		// The caller decides on decryption instead of the head flag; unlike the one-argument form,
		// a null message throws.
		String content = message.getMessagebody().getContent();
		if (isEncrypt) {
			content = CommonUtils.decrypt(content);
		}

		return content;
	}

	/**
	 * Looks the app's own package up through PackageManager; null is returned only when that
	 * lookup throws NameNotFoundException.
	 */
	public static String getPackageName(Context context) {
		PackageManager pm = context.getPackageManager();
		String packageName = null;
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			packageName = info.packageName;
		} catch (NameNotFoundException e) {
		}
		return packageName;
	}

	/**
	 * 获取安装统计信息
	 *
	 * @param context
	 * @return
	 */
	public static InstallationStatistics getStatisticsInfo(Context context) {
		// Device and subscriber IDs come from TelephonyManager, model and OS release from Build.
		// The installation date is left "", and the version comes from ScanUtils, not from this
		// class.
		InstallationStatistics bean = new InstallationStatistics();
		String imei = "";
		String imsi = "";
		String system = "Android";
		String phone = "";
		String version = "";

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		imei = telephonyManager.getDeviceId();
		imsi = telephonyManager.getSubscriberId();

		phone = Build.MODEL;
		version = Build.VERSION.RELEASE;

		bean.setImei(imei);
		bean.setImsi(imsi);
		bean.setInstallationDate("");
		bean.setPhoneModel(phone);
		bean.setSoftType(context.getString(R.string.app_name));
		bean.setSoftVersion(ScanUtils.getVersionName(context));
		bean.setSystemName(system);
		bean.setSystemVersion(version);

		return bean;
	}

	/**
	 * Scans every RequestCode constant for one equal to the argument; a null argument matches none
	 * and returns 0.
	 */
	public static int getTempValue(RequestCode requestCode) {
		int value = 0;
		for (RequestCode code : RequestCode.values()) {
			if (code.equals(requestCode)) {
				value = code.getValue();
			}
		}
		return value;
	}

	/**
	 *  获取版本名
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// The "0.0.0" default survives only when the package lookup throws.
		String versionName = "0.0.0";

		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
		}

		return versionName.trim();
	}

	/**
	 * 选择本地图片并裁剪
	 * @param activity
	 * @return
	 */
	public static Intent goLocalImage(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The crop output is a square half the shorter screen side; a 1080x1920 display requests
		// 540x540.
		int width = Math.min(dm.widthPixels, dm.heightPixels);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// 下面的代码支持裁剪
		intent.putExtra("crop", "true");

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", width / 2);
		intent.putExtra("outputY", width / 2);
		// "return-data" asks the picker to return the cropped bitmap in the result extras instead
		// of a file.
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * 生成在内置浏览器中打开链接的 Intent
	 * @param url
	 * @return
	 */
	public static Intent goUrl(String url) {
		// Builds the in-app browser action with the parsed URI; Uri.parse throws on null, which is
		// caught and leaves the returned intent null.
		Intent intent = null;
		try {
			Uri uri = Uri.parse(url);
			intent = new Intent("com.aldeto.supai.browser.VIEW", uri);
		} catch (ActivityNotFoundException exception) {

		} catch (NullPointerException exception) {

		} catch (Exception exception) {

		}
		return intent;
	}

	/**
	 * 安装zip包
	 * @param context
	 * @param path 安装位置
	 * @param resourceId
	 * @return
	 */
	public static String intallZipDB(Context context, String path, int resourceId) {
		// Copies only the first entry of a zipped raw resource to path in 1 KB chunks. It returns
		// the number of bytes written as a string, so an IOException mid-copy returns the partial
		// count.
		int count;
		byte data[] = new byte[1024];
		int total = 0;
		InputStream is = null;
		OutputStream os = null;

		try {
			is = context.getResources().openRawResource(resourceId);
			os = new FileOutputStream(path);

			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
			zis.getNextEntry();
			BufferedInputStream bis = new BufferedInputStream(zis);

			while ((count = bis.read(data)) != -1) {
				os.write(data, 0, count);
				total += count;
			}

			os.flush();
			os.close();
			bis.close();
		} catch (IOException e) {

		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}

		return String.valueOf(total);
	}

	/**
	 * 检查当前网络是否可用
	 * @param ref 环境参考
	 * @return
	 */
	public static boolean isConnectedNet(Context ref) {
		// Reports true when there is an active network and it is marked available.
		ConnectivityManager connectivityManager = (ConnectivityManager) ref
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 *  判断字符串是否空
	 *
	 * @param obj
	 * @return
	 */
	public static boolean isEmpty(String obj) {
		// The literal text "null" counts as empty, as do null and ""; whitespace-only strings do
		// not.
		return obj == null || obj.equals("") || obj.equals("null");
	}

	/**
	 * 验证数字
	 *
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// The pattern "[0-9]*" also matches "", so an empty string counts as numeric; "12a" does
		// not, and null throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * Null or "" returns null without parsing; malformed JSON also returns null, through fromJSON.
	 */
	public static Message jsonToMessage(String json) {
		Message message = null;
		if (json == null || json.equals("")) {

		} else {
			message = fromJSON(json, Message.class);
		}
		return message;
	}

	/**
	 *  打开应用市场下载应用
	 *
	 * @param activity
	 * @param url
	 * @param downType
	 */
	public static void launchIntentToMarket(Activity activity, String url,
				int downType) {
		// Opens the URL with ACTION_VIEW. If no activity handles it, a dialog is shown instead.
		// For ANZHI_MARKET or GFAN_MARKET the dialog's positive button goes to that market's
		// listener; for any other downType it shows a generic failure message with an OK button.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException exception) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.app_name);
			if (downType == ANZHI_MARKET) {
				builder.setMessage("不支持安智市场软件下载，请安装安智市场!");
				builder.setPositiveButton("下载", new AnzhiClickListener());
				builder.setNegativeButton("取消", null);
			} else if (downType == GFAN_MARKET) {
				builder.setMessage("不支持机锋市场软件下载，请安装机锋市场!");
				builder.setPositiveButton("下载", new GfanClickListener());
				builder.setNegativeButton("取消", null);
			} else {
				builder.setMessage(R.string.msg_intent_failed);
				builder.setPositiveButton(R.string.button_ok, null);
			}
			builder.show();
		}
	}

	/**
	 * 输出日志（空实现）
	 *
	 * @param title
	 * @param message
	 */
	public static void outErrorLog(String title, String message) {
		
	}

	/**
	 * Like the other outErrorLog overloads, the body is empty, so calls such as the one in
	 * getIdByReflection have no effect.
	 */
	public static void outErrorLog(Context context, String fileName,
			String message) {
	
	}

	public static void outErrorLog(Context context, String message) {
		
	}

	public static void outErrorLog(Context context, Throwable throwable) {

	}

	/**
	 *  发送数据包
	 *
	 * @param url  url
	 * @param message  message
	 * @return String
	 */
	public static String postCommit(String url, Message message) {
		// Serializes the message with toJSON (nulls included) and posts it with a fixed 30000
		// timeout value. A null response or any exception returns "".
		String result = "";
		try {
			byte[] data = null;
			String jsonStr = toJSON(message);

			data = new HttpPoster(url).PostCommit(jsonStr, 30000);
			if (data != null) {
				result = new String(data, "utf-8");
			}
		} catch (UnsupportedEncodingException e) {

		} catch (Exception ex) {
			result = "";
		}

		return result;
	}

	/**
	 *  同步发送数据包
	 *
	 * @param url  url
	 * @param message  message
	 * @param connectTimeOut  connectTimeOut
	 * @return String
	 */
	public static String postCommit(String url, Message message, int connectTimeOut) {
		// Same as the two-argument postCommit, with the timeout passed through from the caller.
		String result = "";
		try {
			byte[] data = null;
			String jsonStr = toJSON(message);

			data = new HttpPoster(url).PostCommit(jsonStr, connectTimeOut);
			if (data != null) {
				result = new String(data, "utf-8");
			}
		} catch (UnsupportedEncodingException e) {

		} catch (Exception ex) {
			result = "";
		}

		return result;
	}

	/**
	 * 优惠信息 排序
	 * @param infoArray
	 */
	public static void promotionContentInfoTaxis(PromotionContentInfo[] infoArray) {
		// In-place bubble sort by descending weight with one pass per element. It swaps only on
		// strictly less, so equal weights keep their order; weights [1,3,2] end as [3,2,1].
		for (int j = 1; j <= infoArray.length; j++) {
			for (int i = 0; i < infoArray.length - 1; i++) {
				if (infoArray[i].getWeight() < infoArray[i + 1].getWeight()) {
					PromotionContentInfo lighter = infoArray[i];
					infoArray[i] = infoArray[i + 1];
					infoArray[i + 1] = lighter;
				}
			}
		}
	}

	/**
	 *  设置控件启用
	 *
	 * @param view
	 * @param isEnabled
	 */
	public static void setEnabled(View view, boolean isEnabled) {
		// Focusability is toggled together with enabled state so a disabled view cannot take focus
		// either.
		view.setEnabled(isEnabled);
		view.setFocusable(isEnabled);
	}

	/**
	 * Builds an intent to send the schedule to the barcode encoder.
	 *
	 * @param contents     The contents of the barcode image to display.
	 * @return If the schedule should be shown as a barcode an intent with the
	 *         encode action, null otherwise.
	 */
	public static Intent showScheduleAsBarcode(String contents) {
		// Fixes the type to CALENDAR and the format to QR_CODE; null contents give no intent.
		if (contents == null) {
			return null;
		}
		Intent encode = new Intent("com.aldeto.supai.barcode.ENCODE");
		encode.putExtra("ENCODE_TYPE", ParsedResultType.CALENDAR.toString());
		encode.putExtra("ENCODE_DATA", contents);
		encode.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		return encode;
	}

	/**
	 * Same as showScheduleAsBarcode but with a caller-chosen content type.
	 */
	public static Intent showTextAsBarcode(String contentType, String contents) {
		if (contents == null) {
			return null;
		}
		// Wraps the string so the encoder knows what to display.
		Intent encode = new Intent("com.aldeto.supai.barcode.ENCODE");
		encode.putExtra("ENCODE_TYPE", contentType);
		encode.putExtra("ENCODE_DATA", contents);
		encode.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		return encode;
	}

    /**
     * @param contentType contentType
     * @param contents contents
     * @param encodedContents  encodedContents
     * @return Intent
     */
	public static Intent showTextAsBarcode(String contentType, String contents,
			String encodedContents) {
		// Defaults isPrefix to true.
		return showTextAsBarcode(contentType, contents, encodedContents, true);
	}

    /**
     * @param contentType contentType
     * @param contents  contents
     * @param encodedContents encodedContents
     * @param isPrefix isPrefix
     * @return Intent
     */
	public static Intent showTextAsBarcode(String contentType, String contents,
			String encodedContents, boolean isPrefix) {
		// Adds the encoded contents under ENCODE_CONTENT and the prefix flag under
		// BarcodeEncoder.IS_PREFIX on top of the basic encode extras.
		if (contents == null) {
			return null;
		}
		// Wraps the string so the encoder knows what to display.
		Intent encode = new Intent("com.aldeto.supai.barcode.ENCODE");
		encode.putExtra("ENCODE_TYPE", contentType);
		encode.putExtra("ENCODE_DATA", contents);
		encode.putExtra(ENCODE_CONTENT, encodedContents);
		encode.putExtra(BarcodeEncoder.IS_PREFIX, isPrefix);
		encode.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		return encode;
	}

	/**
	 * 解析二维码结果
	 *
	 * @param activity
	 * @param rawResult
	 * @param barcodeBitmap
	 * @param isBeepVibrate
	 * @param market
	 */
	public static void toBarcodeResult(Activity activity, Result rawResult,
				Bitmap barcodeBitmap, boolean isBeepVibrate, int market, boolean showContent) {
		// Any exception anywhere in the routing, including starting a null intent, ends in the
		// decode-failed toast.
		try {
			if (isBeepVibrate) {
				BeepManager beepManager;
				beepManager = new BeepManager(activity);
				beepManager.playBeepSoundAndVibrate();
			}

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			HistoryStore history = new HistoryStore(activity);
            ParsedResult p = ResultHandlerFactory.parseResult(rawResult);//QR二维码和普通二维码解析处理

            // The local matchStr shadows the field; the stored "MatchInfo" preference wins, and
            // the built-in rules are used only when it is absent.
            String matchStr = prefs.getString("MatchInfo", CommonUtils.matchStr);
            MatchInfo matchInfo = null;
            if (!CommonUtils.isEmpty(matchStr)) {
				matchInfo = CommonUtils.fromJSON(matchStr, MatchInfo.class);
            }

            // Match rules apply only to QR_CODE and DATA_MATRIX scans with a non-empty rule list;
            // other formats go straight to the type dispatch below.
            if (matchInfo != null && matchInfo.getMatchs() != null && matchInfo.getMatchs().size() > 0
					&& (rawResult.getBarcodeFormat() == BarcodeFormat.QR_CODE
					|| rawResult.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX)) {
				List<Match> match = matchInfo.getMatchs();
				StringBuffer url;
				Intent intent;
                for (int i = 0; i < match.size(); i++) {
					String content = rawResult.getText();
					url = new StringBuffer();
					Match m = match.get(i);
					// Rules are tried in list order, and the first rule whose pattern occurs in
					// the text decides. Cmd 1 uses the text itself, with parameters appended by
					// ScanUtils.setParameter. Cmd 2 asks ScanUtils.getServerURL for the URL. Any
					// other cmd leaves url empty.
					if (m != null && checkMatch(m.getMatch(), content)) {

						if (m.getCmd() == 1) {
							url.append(content);
							ScanUtils.setParameter(activity, url, rawResult.getBarcodeFormat().name(), market, 2);
						} else if (m.getCmd() == 2) {
							url.append(ScanUtils.getServerURL(activity, rawResult.getBarcodeFormat().name(),
									content, market));
						} else if (m.getCmd() == 3) {
							// Cmd 3 records the scan in history without a URL and opens the ticket
							// screen, skipping the showContent branch.
							history.addHistoryItem(rawResult, p, null);
							intent = new Intent(activity, ShowTrainTicketsActivity.class);
							intent.putExtra("ticketsNum", content);
							activity.startActivity(intent);
							return;
						}

						try {
							// With showContent the raw result opens in BarcodeResultActivity
							// marked IS_ICODE and no history is written. Otherwise the history
							// entry stores the built URL and the in-app browser opens it.
							if (showContent) {
								intent = new Intent(activity, BarcodeResultActivity.class);
								intent.putExtra(BarcodeResultActivity.IS_ICODE, true);
								Bundle bundle = new Bundle();
								bundle.putStringArray(BarcodeResultActivity.KEY_RESULT, BarcodeResultActivity.toExtra(rawResult));
								intent.putExtras(bundle);
								// putExtras copies the mappings into the intent's own extras, so
								// clearing the local bundle afterwards leaves the intent intact.
								bundle.clear();
								activity.startActivity(intent);
								
								return;
							} else {
								history.addHistoryItem(rawResult, p, url.toString());
								activity.startActivity(CommonUtils.goUrl(url.toString()));
								return;
							}
						} catch (Exception ex) {
							Toast.makeText(activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
			}

			// Reached when no rule matched or rules did not apply. checGoMarket serves here as a
			// general occurrence test of its pattern against URI-type text, and its unescaped dots
			// match any character.
			if (p.getType().name().equals(ParsedResultType.URI.name()) && checGoMarket(
					"http://d.vendor.example/app.apk", rawResult.getText())) {//进入聊天室
				Map<String, String> map = UrlUtils.urlRequest(rawResult.getText());
				Iterator<String> keys = map.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = map.get(key);
					// Each "room" query parameter starts a chat login with hall 1, the stored
					// "hasloginedPersonId" (0 when absent) and the parsed room id; a non-numeric
					// room value is skipped.
					if (key.equals("room")) {
						int userId = activity.getSharedPreferences(activity
								.getString(R.string.default_shared_preferences), Context.MODE_PRIVATE)
								.getInt("hasloginedPersonId", 0);
						try {
							int roomId = Integer.parseInt(value);
							ChatLogin chatLogin = new ChatLogin();
							chatLogin.setHallid(1);
							chatLogin.setPersonid(userId);
							chatLogin.setRoomid(roomId);
							new ChatLoginTask(activity, chatLogin).execute((Object[]) null);
						} catch (NumberFormatException ex) {
							
						}
					}
				}
			} else if (p.getType().name().equals(ParsedResultType.PRODUCT.name())) {//商品信息
                Intent intent = new Intent(activity, ShowProductActivity.class);
                intent.putExtra("content", rawResult.getText());
                activity.startActivity(intent);
            } else if (p.getType().name().equals(ParsedResultType.TRAIN.name())) {//车票信息
                Intent intent = new Intent(activity, ShowTrainTicketsActivity.class);
                intent.putExtra("ticketsNum", rawResult.getText());
                activity.startActivity(intent);
            } else if (p.getType().name().equals(ParsedResultType.ISBN.name())) {//ISBN书籍信息
				Intent intent = new Intent(activity, ShowDouBookActivity.class);
				intent.putExtra("bookIsbn", rawResult.getText());
				Bundle bundle = new Bundle();
				// The scan bitmap is attached as bytes only when present; the result screens must
				// handle a missing "bitmapResult".
				if (barcodeBitmap != null)
				bundle.putByteArray("bitmapResult", BitmapUtils.bitmapToBytes(barcodeBitmap));
				intent.putExtras(bundle);
				bundle.clear();
				activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, BarcodeResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArray(BarcodeResultActivity.KEY_RESULT, BarcodeResultActivity.toExtra(rawResult));

				if (barcodeBitmap != null) {
					bundle.putByteArray(BarcodeResultActivity.KEY_BITMAP_RESULT, BitmapUtils.bitmapToBytes(barcodeBitmap));
				}
                intent.putExtras(bundle);
                bundle.clear();
                activity.startActivity(intent);
            }
			// Every path that reaches here records the scan with the two-argument addHistoryItem;
			// the rule branches return earlier and record their own entries or none.
			history.addHistoryItem(rawResult, p);
		} catch (Exception ex) {
			Toast.makeText(activity, "解码失败!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * serializeNulls makes null fields appear explicitly as JSON nulls; postCommit sends messages
	 * in this form.
	 */
	public static String toJSON(Object object) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.serializeNulls();
		Gson gson = gsonBuilder.create();
		return gson.toJson(object);
	}

	/**
	 *  全局的手机震动通知
	 *
	 * @param context
	 */
	public static void vibrator(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
	}

}
