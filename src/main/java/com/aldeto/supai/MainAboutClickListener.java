/*
 * Click handler on the main screen that opens AboutActivity with an explicit intent, carrying no
 * extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class MainAboutClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainAboutClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
