/*
 * Dialog button handler that hides the owning activity's intro layout. It also writes "shown" as
 * false into that activity's preferences and commits it, whereas HideHintListener only hides the
 * layout.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

final class HideHintResetListener implements DialogInterface.OnClickListener {
    final CloseNoticeClickListener owner;

    HideHintResetListener(CloseNoticeClickListener holder) {
        this.owner = holder;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.introLayout.setVisibility(View.GONE);
        SharedPreferences.Editor editor = owner.activity.preferences.edit();
        editor.putBoolean("shown", false);
        editor.commit();
    }
}
