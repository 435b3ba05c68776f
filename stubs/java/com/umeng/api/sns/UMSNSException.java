package com.umeng.api.sns;

/**
 * Stand-in for the social share SDK's exception (the vendor SDK is not available): the error
 * handed to OauthCallbackListener.onError when an authorisation fails.
 */
public class UMSNSException extends Exception {

	public UMSNSException(String message) {
		super(message);
	}
}
