/*
 * Click handler on the setup screen that opens AboutActivity with an explicit intent, carrying no
 * extras and expecting no result.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class SetupAboutClickListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupAboutClickListener(SetupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent i = new Intent(activity, AboutActivity.class);
        activity.startActivity(i);
    }
}
