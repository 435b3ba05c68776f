/*
 * Switches the chat room between text input and voice input when the mode toggle changes state.
 * Checked shows the bottom panel, hides the voice button and gives the toggle the icon_voice
 * background. Unchecked hides the panel, shows the voice button and sets icon_input.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.CompoundButton;

final class InputModeToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ChatRoomActivity activity;

    InputModeToggleListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        // Only these three views change; the message text and the emoji grid are left as they are.
        if (isChecked) {
            this.activity.bottomPanel.setVisibility(View.VISIBLE);
            this.activity.voiceButton.setVisibility(View.GONE);
            this.activity.modeToggle
                    .setBackgroundDrawable(this.activity
                            .getResources()
                            .getDrawable(R.drawable.icon_voice));
        } else {
            this.activity.bottomPanel.setVisibility(View.GONE);
            this.activity.voiceButton.setVisibility(View.VISIBLE);
            this.activity.modeToggle
                    .setBackgroundDrawable(this.activity
                            .getResources()
                            .getDrawable(R.drawable.icon_input));
        }
    }
}
