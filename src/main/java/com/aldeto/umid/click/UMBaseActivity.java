/*
 * Passes every resume and pause of a subclass to ClickUtils, each time after the framework's own
 * handling, so that every screen built on this class is reported.
 */
package com.aldeto.umid.click;

import android.app.Activity;

import com.aldeto.umid.utils.ClickUtils;

/**
 * Activity that reports each screen's resume and pause to the analytics agent.
 */
public class UMBaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		ClickUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ClickUtils.onPause(this);
	}
}
