/*
 * Builds the sync endpoint from the serverUrl resource plus "Handler.aspx", then right away asks
 * whether to sync the phone book. "是" goes to SyncStartListener and "否" goes to
 * SyncFinishListener. showReturn displays a result dialog that cannot be dismissed except through
 * SyncCancelListener.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.aldeto.supai.base.BaseActivity;

/**
 * 同步功能界面
 */
public class SyncActivity extends BaseActivity {
	ProgressDialog progressDialog;
	String syncUrl = "";
	private String handlerPage = "Handler.aspx";

	/**
	 * Besides null and "", the literal text "null" also counts as empty, which covers a value
	 * serialised as that word.
	 */
	public boolean isEmpty(String val) {
		if (val == null) {
			return true;
		} else if (val.equals("")) {
			return true;
		} else if (val.equals("null")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync);
		syncUrl = getString(R.string.serverUrl) + handlerPage;
		this.sync();
	}

	/**
	 * 同步完成的提示
	 * 
	 * @param title
	 * @param returnMsg
	 */
	public void showReturn(String title, String returnMsg) {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(title);
		ad.setMessage(returnMsg);
		ad.setCancelable(false);
		ad.setNegativeButton("确定", new SyncCancelListener(this));
		ad.create().show();
	}

	public void sync() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("提示");
		ad.setMessage("是否同步电话本");
		// Not cancelable, so the user has to pick one of the two buttons.
		ad.setCancelable(false);
		ad.setPositiveButton("是", new SyncStartListener(this));
		ad.setNeutralButton("否", new SyncFinishListener(this));
		ad.create().show();
	}
}
