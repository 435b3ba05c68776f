/*
 * Dialog button handler that hides the intro layout of the activity held by the owning
 * CloseNoticeClickListener, leaving preferences untouched, unlike HideHintResetListener.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.view.View;

final class HideHintListener implements DialogInterface.OnClickListener {
    final CloseNoticeClickListener owner;

    HideHintListener(CloseNoticeClickListener holder) {
        this.owner = holder;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.introLayout.setVisibility(View.GONE);
    }
}
