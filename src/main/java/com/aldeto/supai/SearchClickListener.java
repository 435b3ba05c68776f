/*
 * Starts InputCodeActivity from NewMainActivity plainly, with no extras and no result expected
 * back.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

/**
 * 搜索: opens the screen where a code is typed in and looked up.
 */
final class SearchClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    SearchClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, InputCodeActivity.class);
        activity.startActivity(intent);
    }
}
