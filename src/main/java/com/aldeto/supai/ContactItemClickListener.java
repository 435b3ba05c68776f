/*
 * Opens ContactMessageActivity for the tapped contact, copying its six fields into a ContentValues
 * parcel stored in the bundle under the key contact.
 */
package com.aldeto.supai;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aldeto.supai.model.Contacts;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactListActivity activity;

	ContactItemClickListener(ContactListActivity contactListActivity) {
		activity = contactListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes filteredContacts, the list currently shown, not the full contacts list;
		// after a search these differ.
		Contacts contact = activity.filteredContacts.get(position);
		Intent intent = new Intent();
		intent.setClass(activity, ContactMessageActivity.class);
		Bundle bundle = new Bundle();
		// ContentValues is Parcelable, so all fields travel as one extra. The receiver must read
		// the same keys, which are case-sensitive as written here.
		ContentValues values = new ContentValues();
		values.put("name", contact.getContactName());
		values.put("Tel", contact.getContactTel());
		values.put("PhoneNumber", contact.getContactPhoneNumber());
		values.put("Address", contact.getContactAddress());
		values.put("Email", contact.getContactEmail());
		values.put("Company", contact.getContactCompany());
		bundle.putParcelable("contact", values);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
