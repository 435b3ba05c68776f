/*
 * Uploads the phone's contacts to the sync server and merges what comes back. doInBackground tags
 * each contact with the logged-in user id and sends the list through ContactSyncClient to
 * activity.syncUrl. onPostExecute dismisses SyncStartListener's progress dialog and parses the
 * reply. For result -2000 it shows the server's text. Otherwise it compares the server's contacts
 * with the uploaded ones and finishes the activity. The contacts field carries the uploaded list
 * from one step to the other.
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

final class SyncTask extends BaseAsyncTask {
	final SyncActivity activity;

	SyncTask(SyncActivity activity) {
		this.activity = activity;
	}

	private Vector<Contacts> contacts;
	private JSONArray contactsJson = null;
	
	@Override
	protected Object doInBackground(Object... params) {
		ContactSyncClient client = new ContactSyncClient();
		client.setUrl(activity.syncUrl);
        int apiLevel = 0;
        String sdkVersion = Build.VERSION.SDK;
        try {
            apiLevel = Integer.parseInt(sdkVersion);
        } catch (NumberFormatException nfe) {
        }

        contacts = ContactQuery.query4(activity);
        // A null or empty query result becomes a list with one blank Contacts entry. That entry
        // still gets the user id below.
        if (contacts == null || contacts.size() <= 0) {
        	if (contacts == null) {
        		contacts = new Vector<Contacts>();
        	}
			Contacts c = new Contacts();
    		contacts.add(c);
        }
        for (int i = 0; i < contacts.size(); i++) {
        	contacts.get(i).setUserID(activity.getBMSApplication().getLoginResultInfo().getUserID());
        }
        client.syncContacts(contacts);
        return client.getResult();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.activity.progressDialog.dismiss();
		String content = (String)result;
		Message message = activity.stringToMessage(content);
		int ret = 0;
		String info = "";
		// When stringToMessage gives null, a dialog and a toast report the failure and the
		// activity stays open.
		if (message == null) {
			activity.ShowDialog("提示", "与服务器通讯失败");
			activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);	
		} else {
			content = CommonUtils.getMessageContent(message);	
			try {
				JSONObject all = new JSONObject(content);
				// opt* calls fall back to 0, "" and null for missing keys. Content that fails to
				// parse is shown as a failed exchange.
				ret = all.optInt("result");
				info = all.optString("resultinfo");
				contactsJson = all.optJSONArray("contactsinfo");
			} catch (Exception e) {
				CommonUtils.outErrorLog("SyncActivity", e.getMessage());
				activity.ShowDialog("提示", "与服务器通讯失败");
				activity.ShowToast("与服务器通讯失败", Toast.LENGTH_SHORT);
				return;
			}
			if (ret == -2000) {
				activity.showReturn("提示", info);
			} else {
				//组装服务器返回的通讯录
				Vector<Contacts> serverContacts = new Vector<Contacts>();
				try {
					// A null contactsinfo array skips the loop, which leaves the server list
					// empty.
					for (int i = 0; contactsJson != null && i < contactsJson.length(); i++) {
						Contacts contact = CommonUtils.fromJSON(contactsJson.get(i).toString(), Contacts.class);
						// An element is kept only when activity.isEmpty rejects its JSON text.
						if(!activity.isEmpty(contactsJson.get(i).toString())) {
							serverContacts.add(contact);
						}						
					}
				} catch (JSONException e) {
					// A JSON error ends the loop early. Entries gathered so far are kept, and the
					// compare still runs.
					CommonUtils.outErrorLog("SyncActivity", e.getMessage());
				}
					ContactSyncClient client= new ContactSyncClient();
					client.contactCompare(contacts,serverContacts,activity);
					activity.ShowToast(info, Toast.LENGTH_SHORT);
					activity.finish();
				// This is the only branch that passes the result code to the base class.
				super.onPostExecute(ret);
			}
		}
	}
	
}
