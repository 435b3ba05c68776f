/*
 * Click handler on the main screen that opens ApplicationCenterActivity with an explicit intent,
 * carrying no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class MainAppCenterClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainAppCenterClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, ApplicationCenterActivity.class);
        activity.startActivity(intent);
    }
}
