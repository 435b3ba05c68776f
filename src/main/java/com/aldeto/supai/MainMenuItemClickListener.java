/*
 * Maps the position of a tapped main menu item to a screen: scanner, code input, image decoding,
 * code generation, admin contact, or business card.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	MainMenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 5 and positions above 6 have no case and do nothing, so the menu order must
		// match these numbers.
		switch (position) {
		case 0:
			// 扫描条形码
			Intent scanOne = new Intent("com.aldeto.supai.barcode.SCAN");
			// The scan result comes back to MainActivity under request code 0.
			activity.startActivityForResult(scanOne, 0);
			break;
		case 1:
			// 输入条形码
			Intent startInputActivity = new Intent(activity, InputCodeActivity.class);
			activity.startActivity(startInputActivity);
			break;
		case 2:
			// 解析图片中的条形码
			Intent startPhotoScanActivity = new Intent(activity, ImageDecodeActivity.class);
			activity.startActivity(startPhotoScanActivity);
			break;
		case 3:
			Intent startGenerationActivity = new Intent(activity, GenerationMainActivity.class);
			activity.startActivity(startGenerationActivity);
			break;
		case 4:
			// 联系管理员
			if (activity.getBMSApplication().getLoginResultInfo() != null){
				Intent startContactStewardActivity = new Intent(activity, ContactStewardActivity.class);
				activity.startActivity(startContactStewardActivity);
			} else {
				Intent startLoginActivity = new Intent(activity, LoginActivity.class);
				activity.startActivity(startLoginActivity);
			}
			break;
		case 6:
			// 我的APP名片
			Intent startMyCardActivity = new Intent(activity, MyCardActivity.class);
			activity.startActivity(startMyCardActivity);
			break;
		}
	}
	
	final MainActivity activity;
}
