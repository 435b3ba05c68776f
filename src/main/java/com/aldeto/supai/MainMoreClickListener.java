/*
 * Click handler that opens MoreActivity from whatever Activity it is given, since it holds the
 * plain Activity type.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class MainMoreClickListener implements View.OnClickListener {
    final Activity activity;

    MainMoreClickListener(Activity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, MoreActivity.class);
        activity.startActivity(intent);
    }
}
