/*
 * Sends the phone's contacts to the server in the background, then parses the JSON reply on the UI
 * thread and hands the local and server contact lists to ContactSyncClient for comparison.
 * doInBackground fills the contacts field that onPostExecute reads later, so the two share that
 * state and must run in that order. contactStewardActivity.progressDialog must be set before the
 * task runs, because onPostExecute dismisses it first.
 */
package com.aldeto.supai;

import android.os.Build;
import android.widget.Toast;

import com.aldeto.supai.control.BaseAsyncTask;
import com.aldeto.supai.control.ContactQuery;
import com.aldeto.supai.control.ContactSyncClient;
import com.aldeto.supai.model.Contacts;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 和服务器同步联系人
 */
final class ContactSyncTask extends BaseAsyncTask {
	final ContactStewardActivity contactStewardActivity;
	private JSONArray contactsInfo = null;
	private Vector<Contacts> contacts;

	ContactSyncTask(ContactStewardActivity contactStewardActivity) {
		this.contactStewardActivity = contactStewardActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		//init
		ContactSyncClient client = new ContactSyncClient();
		client.setUrl(contactStewardActivity.url);

		// sdkVersion stays 0 when the SDK string is not a number. It is not read anywhere later in
		// this method.
		int sdkVersion = 0;
		try {
			sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException ne) {
		}
		contacts = ContactQuery.query4(contactStewardActivity);
		// A null or empty query result still sends one blank Contacts entry, so the list given to
		// syncContacts always has at least one element.
		if (contacts == null || contacts.size() <= 0) {
			if (contacts == null) {
				contacts = new Vector<Contacts>();
			}
			Contacts empty = new Contacts();
			contacts.add(empty);
		}
		// 为每个联系人设置当前用户ID
		for (int i = 0; i < contacts.size(); i++) {
			// Every entry gets the logged-in user's ID, including the blank placeholder.
			contacts.get(i).setUserID(
					contactStewardActivity.getBMSApplication().getLoginResultInfo()
							.getUserID());
		}
		client.syncContacts(contacts);

		return client.getResult();
	}

	/**
	 * Runs on the UI thread. A reply whose content cannot be parsed shows the failure toast; only
	 * -2000 takes the message-only path.
	 */
	@Override
	protected void onPostExecute(Object str) {
		contactStewardActivity.progressDialog.dismiss();
		String result = (String) str;
		int value = 0;
		Message message = contactStewardActivity.stringToMessage(result);
		if (message == null) {
			contactStewardActivity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
		} else {
			String ret = CommonUtils.getMessageContent(message);
			String resultInfo = "";
			try {
				JSONObject jo = new JSONObject(ret);
				// The opt getters return 0, an empty string and null for missing keys, so only
				// malformed JSON reaches the catch.
				value = jo.optInt("result");
				resultInfo = jo.optString("resultinfo");
				contactsInfo = jo.optJSONArray("contactsinfo");
			} catch (Exception e) {
				contactStewardActivity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
				return;
			}

			if (value == -2000) {
				contactStewardActivity.ShowToast(resultInfo, Toast.LENGTH_SHORT);
			} else {
				Vector<Contacts> serviceContacts = new Vector<Contacts>();
				try {
					// If contactsinfo is missing, serviceContacts stays empty and the comparison
					// still runs.
					for (int i = 0; contactsInfo != null && i < contactsInfo.length(); i++) {
						Contacts contact = CommonUtils.fromJSON(contactsInfo.get(i).toString(),
								Contacts.class);
						// A contact is kept only when its raw JSON text is non-empty. A
						// JSONException ends the loop but keeps the contacts collected so far.
						if (!CommonUtils.isEmpty(contactsInfo.get(i).toString())) {
							serviceContacts.add(contact);
						}
					}
				} catch (JSONException e1) {
					CommonUtils.outErrorLog("ContactStewardActivity", e1.getMessage());
				}
				//sync and compare
				ContactSyncClient syncClient = new ContactSyncClient();
				syncClient.contactCompare(contacts, serviceContacts, contactStewardActivity);
				contactStewardActivity.ShowToast(resultInfo, Toast.LENGTH_SHORT);
                // The base onPostExecute runs only on this path, and it gets the int result, not
                // the reply string.
                super.onPostExecute(value);
			}
		}
	}
}
