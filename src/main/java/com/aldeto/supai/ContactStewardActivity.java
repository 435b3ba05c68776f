/*
 * Entry screen with two buttons, both with listeners built with this activity: the sync button
 * runs syncCallback and the contact button runs contactCallback. goSync asks for confirmation in a
 * dialog that cannot be dismissed with back. "Yes" goes to StartSyncListener and "no" to
 * CancelDialogListener.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.aldeto.supai.base.BaseActivity;

public class ContactStewardActivity extends BaseActivity {

	ProgressDialog progressDialog;
	private String handlerPath = "Handler.aspx";
	String url = "";

	public final View.OnClickListener syncCallback = new SyncClickListener(this);
	public final View.OnClickListener contactCallback = new OpenContactListListener(this);

	public void goSync() {
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle("提示"); // 设置标题
		d.setMessage("是否同步电话本"); // 设置文字内容
		d.setCancelable(false); // 设置是否可以关闭
		d.setPositiveButton("是", new StartSyncListener(this));
		d.setNeutralButton("否", new CancelDialogListener(this));
		d.create().show();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.contact_steward);
		// Built from the root_url string resource plus handlerPath.
		this.url = (this.getString(R.string.root_url)) + this.handlerPath;
		Button btnSync = (Button) findViewById(R.id.btnSync);
		btnSync.setOnClickListener(syncCallback);
		Button btnContact = (Button) findViewById(R.id.btnContact);
		btnContact.setOnClickListener(contactCallback);
	
	}
}
