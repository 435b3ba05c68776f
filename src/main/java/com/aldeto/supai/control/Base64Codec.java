package com.aldeto.supai.control;

import android.util.Base64;

/**
 * Base64 for the wire and for voice data; the flags are those of android.util.Base64.
 */
public class Base64Codec {

	public static byte[] encode(byte[] input, int flags) {
		return Base64.encode(input, flags);
	}

	public static String encodeToString(byte[] input, int flags) {
		return Base64.encodeToString(input, flags);
	}

	public static byte[] decode(String str, int flags) {
		return Base64.decode(str, flags);
	}
}
