/*
 * Flips a row's check box each time the row is clicked, and does nothing while the box is hidden.
 * The adapter argument is accepted but not stored.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.CheckBox;

/**
 * 切换复选框
 */
final class CheckBoxToggleListener implements View.OnClickListener {
    private final CheckBox check;

    CheckBoxToggleListener(RecentExpressAdapter adapter, CheckBox check) {
        this.check = check;
    }

    @Override
    public void onClick(View v) {
        if (check.isShown()) {
            if (check.isChecked()) {
                check.setChecked(false);
            } else {
                check.setChecked(true);
            }
        }
    }
}
