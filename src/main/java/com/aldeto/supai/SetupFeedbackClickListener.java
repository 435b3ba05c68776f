/*
 * Click handler on the setup screen that opens FeedbackActivity with an explicit intent, carrying
 * no extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class SetupFeedbackClickListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupFeedbackClickListener(SetupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
