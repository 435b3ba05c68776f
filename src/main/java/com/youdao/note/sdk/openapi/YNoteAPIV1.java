/*
 * Client for a separate note app on the device. Most actions first check that the app is installed
 * and signed with the expected certificate. They then query its key/value content provider, start
 * its activities or send broadcasts. Outgoing intents carry verification extras built from the
 * user code and this app's package name, including a hex MD5 checksum. handleIntent routes
 * incoming intents by message type to a caller-supplied handler.
 */
package com.youdao.note.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 面向用户开发者的API接口实现。
 * 
 */
public class YNoteAPIV1 implements IYNoteAPI {

	private Context mContext;
	/**
	 * Caller-supplied code that is sent with every set of verification extras and mixed into their
	 * checksum.
	 */
	private String mUserCode;

	private static final String ACTION_REGISTER_APP = "com.youdao.note.openapi.Intent.ACTION_REGISTER";
	private static final String ACTION_UNREGISTER_APP = "com.youdao.note.openapi.Intent.ACTION_UNREGISTER";

	/**
	 * Provider of key/value rows that getSupportAPIVersion and isRegistered query by key.
	 */
	private static final Uri SHARE_PREFERENCES_URI = Uri
			.parse("content://com.youdao.note.openapi.plugin.share/sharedpreference");

	// 官方笔记签名
	private final String YNOTE_SIGNATURE = "3082021930820182a00302010202044e79b89a300d06092a864886f70d01010505003050310f300d06035504080c06e58c97e4baac310f300d06035504070c06e58c97e4baac31153013060355040a0c0ce7bd91e69893e69c89e9819331153013060355040b0c0ce7bd91e69893e69c89e981933020170d3131303932313130313234325a180f32303631303930383130313234325a3050310f300d06035504080c06e58c97e4baac310f300d06035504070c06e58c97e4baac31153013060355040a0c0ce7bd91e69893e69c89e9819331153013060355040b0c0ce7bd91e69893e69c89e9819330819f300d06092a864886f70d010101050003818d0030818902818100b16e8818d99c7f08624fbe86b633b1757eee788d999107417ec901bd02c4b964324930589b2c5f02aeed74526ac113b10935b0b4f320be187028cf7baa006cf88ac144695318bcd027befb37db3fe1daa4c6453db7690199764c568da7fb4f57e7aa61cf65688ca3ac3e0bc31c137a04053a9c7e93711230b680a5ae55000a590203010001300d06092a864886f70d010105050003818100b12421613918efe9e9eb8e78a5b2f00820f0cd9ad51a914cd2ddfdeaafb2beb2bfd7829b23cf0198b20c0e3746e281fe474206aadd380e882eae3918a7157812106486e515b0d5f6951e56f81670ca9de6047965182baebaf4d90dfafa16bca7880c9d9f0737039b3a92c1bbdcbd8a02156b5ef8f46d526a7a3fa7e0cff4e0ed";
	/**
	 * Key of the provider row whose value holds the app's supported API version.
	 */
	private final String YNOTE_API_VERSION_STRING = "ynote_api_version";

	// 查询包版本的投影
	private final String[] SHARE_PREFERENCES_PROJECTION = new String[] { "key",
			"value" };

	public YNoteAPIV1(Context context, String userCode) {
		mContext = context;
		mUserCode = userCode;
	}

	/**
	 * Parses the value column of the version row as an int. A missing row, non-numeric text, a
	 * query failure, or an absent or unverified app all fall through to Integer.MAX_VALUE, and the
	 * finally block closes the cursor even after the early return.
	 */
	@Override
	public final int getSupportAPIVersion() {
		if (isYNoteAppInstalled()) {
			Cursor cursor = mContext.getContentResolver().query(
					SHARE_PREFERENCES_URI, SHARE_PREFERENCES_PROJECTION,
					"key = '" + YNOTE_API_VERSION_STRING + "'", null, null);
			try {
				if (cursor != null && cursor.moveToFirst()) {
					return Integer.valueOf(cursor.getString(cursor
							.getColumnIndex("value")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		// 未安装或出错时的结果
		return Integer.MAX_VALUE;
	}

	/**
	 * Message type 2 goes to handleResponse, types 3 and 4 go to handleRequest, and any other type
	 * is ignored; the result is true in every case.
	 */
	@Override
	public final boolean handleIntent(Intent intent, IYNoteEventHandler handler) {
		int msgType = intent.getExtras().getInt(
				"com.yodao.note.openapi.message.type");
		switch (msgType) {
		case 2:
			handler.handleResponse(intent);
			break;
		case 3:
			handler.handleRequest(intent);
			break;
		case 4:
			handler.handleRequest(intent);
			break;
		}
		return true;
	}

	/**
	 * True only when a row is keyed by this app's package name with the value 'registered'; errors
	 * and an absent app give false.
	 */
	@Override
	public boolean isRegistered() {
		if (isYNoteAppInstalled()) {
			Cursor cursor = mContext.getContentResolver().query(
					SHARE_PREFERENCES_URI,
					SHARE_PREFERENCES_PROJECTION,
					"key = '" + mContext.getPackageName()
							+ "' and value = 'registered'", null, null);
			try {
				if (cursor != null && cursor.moveToFirst()) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return false;
	}

	/**
	 * 验证有道笔记是否安装
	 * 
	 * @return 有道笔记是否安装
	 */
	@Override
	public final boolean isYNoteAppInstalled() {
		// The app counts as verified only when the package exists and one of its signatures
		// matches YNOTE_SIGNATURE. A null context, a missing package (getPackageInfo throws) or a
		// mismatch all give false.
		try {
			if (mContext != null) {
				PackageInfo pi = mContext.getPackageManager().getPackageInfo(
						"com.youdao.note", PackageManager.GET_SIGNATURES);
				if (checkYNoteSignature(pi.signatures))
					return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public final boolean isYNoteAppSupportAPI() {
		// Version 1 or lower counts as supported. Because getSupportAPIVersion returns
		// Integer.MAX_VALUE when the app is absent or the read fails, those cases give false.
		if (1 >= getSupportAPIVersion()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean openYNoteApp() {
		if (isYNoteAppInstalled()) {
			// Any exception while launching is swallowed and reported as false.
			try {
				Intent intent = mContext.getPackageManager()
						.getLaunchIntentForPackage("com.youdao.note");
				mContext.startActivity(intent);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	@Override
	public final void registerApp() {
		if (isYNoteAppInstalled()) {
			// Sends an implicit broadcast that carries the verification extras; nothing is sent
			// when the app is absent or unverified.
			sendBroadcastAction(ACTION_REGISTER_APP);
		}
	}

	@Override
	public final boolean sendRequest(BaseMessage req) {
		if (isYNoteAppInstalled()) {
			// The message writes itself into a fresh bundle. putExtras merges the bundle after the
			// verification extras are added, so a bundle key with the same name would replace one
			// of them.
			Bundle bundle = new Bundle();
			req.toBundle(bundle);
			Intent intent = new Intent();
			intent.setClassName("com.youdao.note",
					"com.youdao.note.openapi.YNoteEntryActivity");
			addVerificationParam(intent);
			intent.putExtras(bundle);
			// NEW_TASK is needed to start an activity from a context that is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				mContext.startActivity(intent);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public final boolean sendResponse(BaseMessage resp) {
		// Sends nothing and always reports success.
		return true;
	}

	@Override
	public final void unregisterApp() {
		if (isYNoteAppInstalled()) {
			sendBroadcastAction(ACTION_UNREGISTER_APP);
		}
	}

	/**
	 * 验证有道笔记合法性
	 * 
	 * @param signatures
	 *            有道笔记包签名
	 * @return 合法性
	 */
	private boolean checkYNoteSignature(Signature[] signatures) {
		// Compares the hex text from toCharsString for each signature with the stored constant;
		// the first exact match returns true.
		for (Signature sig : signatures) {
			if (YNOTE_SIGNATURE.equals(sig.toCharsString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据用户码，包名生成校验码
	 * 
	 */
	private String getDigestStr(String origin) {
		// Returns the lowercase hex MD5 of the input's default-charset bytes as 32 characters; for
		// example, byte -1 masks to 255 and prints as ff, and byte 10 prints as 0a. If MD5 is
		// unavailable, the input comes back unchanged.
		String digestStr = origin;
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(origin.getBytes());
			byte digest[] = md.digest();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				sb.append(String.format("%02x", digest[i] & 0xFF));
			}
			digestStr = sb.toString();
		} catch (NoSuchAlgorithmException e) {
		}
		return digestStr;
	}

	/**
	 * 将用户校验码加入intent
	 * 
	 */
	private void addVerificationParam(Intent intent) {
		intent.putExtra("ynote_openapi_version", 1);
		intent.putExtra("ynote_openapi_userPackageName",
				mContext.getPackageName());
		intent.putExtra("ynote_openapi_userCode", mUserCode);
		// The checksum input concatenates the user code, this package name and the target package
		// in that order; for example, user code abc and package p give the MD5 of abcp followed by
		// the target name.
		intent.putExtra(
				"ynote_openapi_userCheckSum",
				getDigestStr(mUserCode + mContext.getPackageName()
						+ "com.youdao.note"));
	}

	private boolean sendBroadcastAction(final String action) {
		Intent intent = new Intent(action);
		addVerificationParam(intent);
		mContext.sendBroadcast(intent);
		return true;
	}
}
