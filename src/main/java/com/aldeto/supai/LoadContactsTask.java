/*
 * Loads the logged-in user's contacts from the server and rebuilds ContactListActivity's lists.
 * doInBackground sends one placeholder contact, which carries only the user ID, through
 * ContactSyncClient at the activity's URL and returns the reply string. onPostExecute dismisses
 * the progress dialog and unwraps the reply into a code, info text and contacts array. It then
 * either reports the info text or replaces both lists and refreshes the view.
 */
package com.aldeto.supai;

import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.ContactSyncClient;
import com.aldeto.supai.model.Contacts;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoadContactsTask extends BaseAsyncTask {
	/**
	 * Set from the reply's contactsinfo key. If the key is absent it stays null, and the lists are
	 * then cleared with nothing added.
	 */
	private JSONArray contactsArray = null;
	private Vector<Contacts> contacts;

	final ContactListActivity activity;

	LoadContactsTask(ContactListActivity contactListActivity) {
		this.activity = contactListActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ContactSyncClient synClient = new ContactSyncClient();
		synClient.setUrl(this.activity.url);
		contacts = new Vector<Contacts>();
		// The vector was just created and is empty, so the placeholder is always built.
		if (this.contacts == null || this.contacts.size() <= 0) {
			try {
				Contacts contact = new Contacts();
				contact.setUserID(this.activity.getBMSApplication().getLoginResultInfo()
						.getUserID());
				contact.setContactName("");
				contact.setContactAddress("");
				contact.setContactCompany("");
				contact.setContactEmail("");
				contact.setContactPhoneNumber("");
				contact.setContactTel("");
				contacts.add(contact);
			} catch (NullPointerException e) {
				this.activity.finish();
			}
		}
		synClient.syncContacts(contacts);
		return synClient.getResult();
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			// Android throws IllegalArgumentException when the dialog's window is no longer
			// attached; it is ignored here.
			this.activity.progressDialog.dismiss();
		} catch (IllegalArgumentException e) {
		}
		String json = (String) result;
		Message message = this.activity.stringToMessage(json);
		if (message == null) {
			this.activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
		} else {
			String data = CommonUtils.getMessageContent(message);
			int resultCode = 0;
			String resultInfo = "";
			// A malformed body is shown as a failed exchange and leaves the lists untouched.
			try {
				JSONObject reply = new JSONObject(data);
				resultCode = reply.optInt("result");
				resultInfo = reply.optString("resultinfo");
				this.contactsArray = reply.optJSONArray("contactsinfo");
			} catch (Exception e) {
				CommonUtils.outErrorLog("ContactListActivity", e.getMessage());
				this.activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
				return;
			}
			// -2000 shows resultInfo and leaves the lists untouched.
			if (resultCode == -2000) {
				this.activity.showReturn("提示", resultInfo);
			} else {
				try {
					this.activity.contacts.clear();
					this.activity.filteredContacts.clear();
					if (this.contactsArray != null)
						for (int i = 0; i < this.contactsArray.length(); i++) {
							Contacts contact = CommonUtils.fromJSON(this.contactsArray.get(i)
									.toString(), Contacts.class);
							// Each element is parsed first, then added only if its string form
							// passes the activity's isEmpty check.
							if (!this.activity.isEmpty(this.contactsArray.get(i).toString()))
								this.activity.contacts.add(contact);
						}
				} catch (JSONException e) {
					CommonUtils.outErrorLog("ContactListActivity", e.getMessage());
				}
				// Both fields now point at the same vector until a search assigns filteredContacts
				// again.
				this.activity.filteredContacts = this.activity.contacts;
				this.activity.refreshList();
				// The base class receives the result code only on this path.
				super.onPostExecute(resultCode);
			}
		}
	}
}
