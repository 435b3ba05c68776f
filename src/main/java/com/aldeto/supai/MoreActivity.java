/*
 * "More" screen that only wires its buttons and text links to listeners: about, settings, update
 * check, downloads, feedback and help. About opens from both aboutBtn and aboutUsView, each
 * through its own MoreAboutListener instance.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;

public final class MoreActivity extends BaseActivity {
	private SharedPreferences preferences;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, since window features must be set
		// before any content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Button aboutBtn = (Button) findViewById(R.id.aboutBtn);
		aboutBtn.setOnClickListener(new MoreAboutListener(this));

		Button settingBtn = (Button) findViewById(R.id.settingBtn);
		settingBtn.setOnClickListener(new MoreSettingListener(this));
		Button updateBtn = (Button) findViewById(R.id.updateBtn);
		updateBtn.setOnClickListener(new MoreCheckUpdateListener(this));

		Button hideBtn = (Button) findViewById(R.id.hideBtn);
		hideBtn.setOnClickListener(new OpenDownloadsClickListener(this));

		TextView aboutUsView = (TextView) findViewById(R.id.aboutUsView);
		aboutUsView.setOnClickListener(new MoreAboutListener(this));
		TextView feedbackView = (TextView) findViewById(R.id.feedbackView);
		feedbackView.setOnClickListener(new OpenFeedbackListener(this));
		TextView helpView = (TextView) findViewById(R.id.helpView);
		helpView.setOnClickListener(new MoreHelpListener(this));

	}
}
