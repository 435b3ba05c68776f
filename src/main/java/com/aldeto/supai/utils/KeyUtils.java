/*
 * Declarations only: each call goes to native code, and calling before the library is loaded
 * throws UnsatisfiedLinkError.
 */
package com.aldeto.supai.utils;

/**
 * Keys kept in the native library jnikey: the DES key and IV of the server messages, and the
 * book service's key and secret. The caller loads the library first.
 */
public class KeyUtils {

	public static native String getKey();

	public static native String getIv();

	public static native String getDoubanKey();

	public static native String getDoubanSecret();
}
