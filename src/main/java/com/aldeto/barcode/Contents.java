/*
 * Holds the contact-insert extra keys for the first three phone numbers and emails, so index i of
 * either array names the i-th value.
 */
package com.aldeto.barcode;

import android.provider.ContactsContract;

/**
 * 联系人信息的键：读取联系人时存入Bundle，新建联系人时作为Intent的附加数据
 */
public final class Contents {

	private Contents() {
	}

	/** 电话号码的键，依次为第一、第二、第三个号码 */
	public static final String[] PHONE_KEYS = {
			ContactsContract.Intents.Insert.PHONE,
			ContactsContract.Intents.Insert.SECONDARY_PHONE,
			ContactsContract.Intents.Insert.TERTIARY_PHONE };

	/** 电子邮箱的键，依次为第一、第二、第三个邮箱 */
	public static final String[] EMAIL_KEYS = {
			ContactsContract.Intents.Insert.EMAIL,
			ContactsContract.Intents.Insert.SECONDARY_EMAIL,
			ContactsContract.Intents.Insert.TERTIARY_EMAIL };
}
