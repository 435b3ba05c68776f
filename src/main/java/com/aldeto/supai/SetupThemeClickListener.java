/*
 * Shows SetupActivity's three-option skin dialog and hands the choice to ThemeChoiceCallback; the
 * array order fixes which index each option is.
 */
package com.aldeto.supai;

import android.view.View;

final class SetupThemeClickListener implements View.OnClickListener {
    final SetupActivity activity;

    SetupThemeClickListener(SetupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.ShowDialog("皮肤选择", new String[] { "旧版", "红色", "黑色" },
                new ThemeChoiceCallback(this));
    }
}
