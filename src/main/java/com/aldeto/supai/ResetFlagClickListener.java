/*
 * Click handler that only clears the activity's recording flag and touches no other state.
 */
package com.aldeto.supai;

import android.view.View;

final class ResetFlagClickListener implements View.OnClickListener {
    final ChatRoomActivity activity;

    ResetFlagClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.recording = false;
    }
}
