package com.aldeto.supai.control;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.aldeto.supai.model.Contacts;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

import java.util.Vector;

/**
 * 通讯录同步: 把联系人上传到服务器 (Handler.aspx), 并把服务器上有而手机上没有的联系人写入手机
 */
public class ContactSyncClient {

	private String url;
	private String result;

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 上传联系人 (请求码 SYNC, 内容为联系人JSON数组), 服务器的回复由 getResult 取得
	 */
	public void syncContacts(Vector<Contacts> contacts) {
		Message message = new Message(CommonUtils.getTempValue(RequestCode.SYNC), true,
				CommonUtils.toJSON(contacts));
		result = CommonUtils.postCommit(url, message);
	}

	/**
	 * @return 服务器回复的原文, 通讯失败时为 ""
	 */
	public String getResult() {
		return result;
	}

	/**
	 * 比较手机和服务器的联系人, 服务器上有而手机上没有的联系人写入手机通讯录
	 */
	public void contactCompare(Vector<Contacts> local, Vector<Contacts> server, Context context) {
		ContentResolver resolver = context.getContentResolver();
		for (Contacts contact : server) {
			if (local.contains(contact)) {
				continue;
			}
			Uri rawContactUri = resolver.insert(RawContacts.CONTENT_URI, new ContentValues());
			if (rawContactUri == null) {
				continue;
			}
			long rawContactId = ContentUris.parseId(rawContactUri);
			insertData(resolver, rawContactId, StructuredName.CONTENT_ITEM_TYPE,
					contact.getContactName(), -1);
			insertNumbers(resolver, rawContactId, contact.getContactTel(), Phone.TYPE_MOBILE);
			insertNumbers(resolver, rawContactId, contact.getContactPhoneNumber(), Phone.TYPE_HOME);
			insertData(resolver, rawContactId, Email.CONTENT_ITEM_TYPE,
					contact.getContactEmail(), Email.TYPE_HOME);
			insertData(resolver, rawContactId, StructuredPostal.CONTENT_ITEM_TYPE,
					contact.getContactAddress(), StructuredPostal.TYPE_HOME);
			insertData(resolver, rawContactId, Organization.CONTENT_ITEM_TYPE,
					contact.getContactCompany(), Organization.TYPE_WORK);
		}
	}

	private static void insertNumbers(ContentResolver resolver, long rawContactId,
			String numbers, int type) {
		if (numbers != null) {
			for (String number : numbers.split(" ")) {
				insertData(resolver, rawContactId, Phone.CONTENT_ITEM_TYPE, number, type);
			}
		}
	}

	/**
	 * 写入一项联系人数据; 值为空时不写. type 小于0 时不写类型
	 */
	private static void insertData(ContentResolver resolver, long rawContactId, String mimeType,
			String value, int type) {
		if (value == null || value.trim().equals("")) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, mimeType);
		values.put(Data.DATA1, value.trim());
		if (type >= 0) {
			values.put(Data.DATA2, type);
		}
		resolver.insert(Data.CONTENT_URI, values);
	}
}
