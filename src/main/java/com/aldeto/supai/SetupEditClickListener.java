/*
 * Click handler that has SetupActivity show its edit dialog through showEditDialog.
 */
package com.aldeto.supai;

import android.view.View;

final class SetupEditClickListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupEditClickListener(SetupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.showEditDialog();
    }
}
