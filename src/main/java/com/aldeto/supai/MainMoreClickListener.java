package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

/**
 * Opens MoreActivity with no extras and no result expected.
 */
final class MainMoreClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainMoreClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, MoreActivity.class);
        activity.startActivity(intent);
    }
}
