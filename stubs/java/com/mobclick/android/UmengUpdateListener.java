package com.mobclick.android;

/** Stand-in for the analytics SDK's update callback (the vendor SDK is not available). */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus);
}
