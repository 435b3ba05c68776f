package com.aldeto.supai.control;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;

import com.aldeto.supai.model.Contacts;

import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * 读取手机通讯录
 */
public class ContactQuery {

	/**
	 * 读取手机中所有联系人 (Android 2.0 以上的 ContactsContract).
	 * 每个联系人一项: 姓名, 手机号 (多个以空格分隔), 其他电话 (多个以空格分隔), 第一个邮箱, 地址和公司; 没有的项为 ""
	 * 
	 * @return 联系人列表; 读不到通讯录时为 null
	 */
	public static Vector<Contacts> query4(Context context) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(Data.CONTENT_URI,
				new String[] { Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2 },
				Data.MIMETYPE + " IN (?,?,?,?,?)",
				new String[] { StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE,
						Email.CONTENT_ITEM_TYPE, StructuredPostal.CONTENT_ITEM_TYPE,
						Organization.CONTENT_ITEM_TYPE },
				Data.CONTACT_ID);
		if (cursor == null) {
			return null;
		}
		LinkedHashMap<Long, Contacts> all = new LinkedHashMap<Long, Contacts>();
		try {
			while (cursor.moveToNext()) {
				long contactId = cursor.getLong(0);
				String mimeType = cursor.getString(1);
				String data = cursor.getString(2);
				if (data == null || data.trim().equals("")) {
					continue;
				}
				data = data.trim();
				Contacts contact = all.get(contactId);
				if (contact == null) {
					contact = new Contacts();
					contact.setContactName("");
					contact.setContactTel("");
					contact.setContactPhoneNumber("");
					contact.setContactEmail("");
					contact.setContactAddress("");
					contact.setContactCompany("");
					all.put(contactId, contact);
				}
				if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
					contact.setContactName(data);
				} else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// 手机号放在 contacttel, 其他号码放在 contactphonenumber
					if (cursor.getInt(3) == Phone.TYPE_MOBILE) {
						contact.setContactTel(join(contact.getContactTel(), data));
					} else {
						contact.setContactPhoneNumber(join(contact.getContactPhoneNumber(), data));
					}
				} else if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
					if (contact.getContactEmail().equals("")) {
						contact.setContactEmail(data);
					}
				} else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
					if (contact.getContactAddress().equals("")) {
						contact.setContactAddress(data);
					}
				} else if (contact.getContactCompany().equals("")) {// 公司
					contact.setContactCompany(data);
				}
			}
		} finally {
			cursor.close();
		}
		return new Vector<Contacts>(all.values());
	}

	private static String join(String numbers, String number) {
		return numbers.equals("") ? number : numbers + " " + number;
	}
}
