/*
 * Click handler on the main screen that opens ChatHallActivity with an explicit intent, carrying
 * no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class MainChatHallClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainChatHallClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, ChatHallActivity.class);
        activity.startActivity(intent);
    }
}
