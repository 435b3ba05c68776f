/*
 * Dispatches taps on the main screen's menu by item position to a feature: express delivery,
 * barcode scanning, cards, manual code entry, picking a local image, or code generation. Scan and
 * photo results return to NewMainActivity under its requestScan or requestPhoto codes, or under 0
 * for positions 6 and 7. Positions outside 0 to 7 are ignored.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.aldeto.supai.utils.CommonUtils;

final class MainMenuItemClickListener2 implements AdapterView.OnItemClickListener {
    final NewMainActivity activity;

    MainMenuItemClickListener2(NewMainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // The display is read on every tap, even for items that never scan.
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // the scan width is taken from the screen height
        int screenHeight = display.getHeight();
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(activity, ExpressDeliveryActivity.class);
                activity.startActivity(intent);
                return;
            // Scans one-dimensional codes through the app's own SCAN action; on a 1280-pixel-tall
            // screen SCAN_WIDTH is 1280 and SCAN_HEIGHT is fixed at 200.
            case 1:
                intent = new Intent("com.aldeto.supai.barcode.SCAN");
                intent.putExtra("SCAN_MODE", "ONE_D_MODE");
                intent.putExtra("SCAN_WIDTH", screenHeight);
                intent.putExtra("SCAN_HEIGHT", 200);
                activity.startActivityForResult(intent, activity.requestScan);
                return;
            case 2:
                intent = new Intent(activity, MyCardActivity.class);
                activity.startActivity(intent);
                return;
            case 3:
                intent = new Intent(activity, InputCodeActivity.class);
                activity.startActivity(intent);
                return;
            case 4:
                // CommonUtils.goLocalImage builds the picker intent, and the chosen image comes
                // back under requestPhoto.
                intent = CommonUtils.goLocalImage(activity);
                activity.startActivityForResult(intent, activity.requestPhoto);
                return;
            case 5:
                intent = new Intent(activity, GenerationMainActivity.class);
                activity.startActivity(intent);
                return;
            // Same scan action with no extras, so the scanner keeps its default mode and frame;
            // the result comes back under code 0.
            case 6:
                intent = new Intent("com.aldeto.supai.barcode.SCAN");
                activity.startActivityForResult(intent, 0);
                return;
            // Same one-dimensional setup as position 1, but the result comes back under code 0
            // instead of requestScan.
            case 7:
                intent = new Intent("com.aldeto.supai.barcode.SCAN");
                intent.putExtra("SCAN_MODE", "ONE_D_MODE");
                intent.putExtra("SCAN_WIDTH", screenHeight);
                intent.putExtra("SCAN_HEIGHT", 200);
                activity.startActivityForResult(intent, 0);
                return;
            default:
                return;
        }
    }
}
