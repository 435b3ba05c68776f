/*
 * Click handler on the main screen that starts HelpActivity with an explicit intent; it waits for
 * no result, so nothing comes back to the main screen.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

/**
 * 使用技巧: opens the built-in help pages.
 */
final class TipsClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    TipsClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }
}
