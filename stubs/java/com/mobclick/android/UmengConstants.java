package com.mobclick.android;

/** Stand-in for the analytics SDK's settings (the vendor SDK is not available). */
public class UmengConstants {

	public static boolean enableCacheInUpdate = true;
}
