/*
 * Downloads an update APK through ApkDownloadTask, with a progress bar, a percentage text and a
 * status text. The intent's "token" string array carries the download URL at index 0 and the
 * forced flag at index 1. Back asks whether to cancel, and exitfinish shows a failure dialog
 * handled by UpdateFinishListener.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;

/**
 * 版本更新功能实现
 */
public class UpdateActivity extends BaseActivity {
	/** 要读取的文件数据来源地址 */
	String updateUrl = "";
	/** 下载进度*/
	ProgressBar progressBar = null;
	/**百分比显示*/
	TextView progressText = null;
	/**恢复显示*/
	TextView statusText = null;	
	ApkDownloadTask downloadTask;	
	int totalBytes;
	int downloadedBytes;
	boolean isForced;
	
	public void exitfinish()
	{
		DialogBuilder ad = new DialogBuilder(this);
		ad.setTitle("提示");
		ad.setMessage("更新失败，请重新启动");
		ad.setNegativeButton("确定",new UpdateFinishListener(this));
		ad.create().show();	
	}
	
	/**
	 * 初始化版本更新，传递下载APK地址和判断是否需要强制下载
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.update);			
		progressBar = (ProgressBar) findViewById(R.id.update_progress_bar);
		progressText = (TextView) findViewById(R.id.update_progress_text);
		statusText = (TextView) findViewById(R.id.update_status_text);
		Bundle bundle = getIntent().getExtras();
		// Needs a "token" array with at least two entries, or indexing below throws.
		String[] token = bundle.getStringArray("token");
		bundle.clear();
		updateUrl = token[0].toString();
		// parseBoolean gives true only for "true" in any letter case; every other value, null
		// included, gives false.
		isForced = Boolean.parseBoolean(token[1].toString());
		downloadTask=new ApkDownloadTask(this);
		downloadTask.execute(0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			DialogBuilder ad = new DialogBuilder(this);
			ad.setTitle("提示");
			ad.setMessage("是否取消下载");
			ad.setPositiveButton("确定", new UpdateCancelListener(this));
			ad.setNegativeButton("取消",new UpdateNoopListener(this));
			ad.create().show();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		// Back is consumed, so the activity does not close by itself. The dialog listeners decide
		// what happens next.
		return true;
	}
}
