/*
 * Toggles the chat room's emoji grid on each click: a VISIBLE grid becomes GONE, and a GONE or
 * INVISIBLE grid becomes VISIBLE.
 */
package com.aldeto.supai;

import android.view.View;

final class FacePanelToggleListener implements View.OnClickListener {
    final ChatRoomActivity activity;

    FacePanelToggleListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (View.VISIBLE == this.activity.emojiGrid.getVisibility())
            this.activity.emojiGrid.setVisibility(View.GONE);
        else {
            this.activity.emojiGrid.setVisibility(View.VISIBLE);
        }
    }
}
