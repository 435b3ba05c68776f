/*
 * Answers the launcher's create-shortcut request with a fixed name, the app's shortcut icon and an
 * intent for the scan action, then closes at once.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;

import com.aldeto.supai.base.BaseActivity;

/***
 * 添加快捷拍码桌面快捷方式
 * 
 */
public class AddShortCutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String action = getIntent().getAction();
		// Any other action reports a cancelled result, so no shortcut is made.
		if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {
			Intent shortcutIntent = new Intent();
			shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", "快捷拍码");
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this,
					R.drawable.ic_shortcut);
			// The extras use the literal key strings behind Intent.EXTRA_SHORTCUT_NAME,
			// EXTRA_SHORTCUT_ICON_RESOURCE and EXTRA_SHORTCUT_INTENT.
			shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconRes);
			// The shortcut fires the scan action by name, so it opens whichever activity handles
			// "com.aldeto.supai.barcode.SCAN".
			Intent quickaction = new Intent("com.aldeto.supai.barcode.SCAN");
			shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", quickaction);
			setResult(RESULT_OK, shortcutIntent);
		} else {
			setResult(RESULT_CANCELED);
		}
		// finish runs in both branches because the activity has no screen of its own.
		finish();
	}
}
