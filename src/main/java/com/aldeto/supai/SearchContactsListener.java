/*
 * Filters the contact list by the search field's text through the activity's query method, then
 * refreshes the view.
 */
package com.aldeto.supai;

import android.view.View;

import com.aldeto.supai.model.Contacts;

import java.util.Vector;

final class SearchContactsListener implements View.OnClickListener {
	final ContactListActivity activity;

	SearchContactsListener(ContactListActivity contactListActivity) {
		this.activity = contactListActivity;
	}

	@Override
	public void onClick(View v) {
		String key = activity.searchField.getText().toString();
		Vector<Contacts> p = activity.query(key);
		// An empty key shows the full list. A key with no matches shows a dialog and falls back to
		// the full list.
		if (activity.isEmpty(key)) {
			// Assignment shares the contacts vector itself, not a copy.
			activity.filteredContacts = activity.contacts;
		} else {
			if (p.size() > 0)
				activity.filteredContacts = p;
			else {
				activity.ShowDialog("提示", "查询无结果！");
				activity.filteredContacts = activity.contacts;
			}
		}
		activity.refreshList();
	}
}
