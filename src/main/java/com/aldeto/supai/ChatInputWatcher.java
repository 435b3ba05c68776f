/*
 * Toggles the chat room's send button and mode toggle according to whether the message box holds
 * text, so exactly one of the two is visible at a time.
 */
package com.aldeto.supai;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 监听文字框
 */
final class ChatInputWatcher implements TextWatcher {
    final ChatRoomActivity activity;

    ChatInputWatcher(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the activity's static messageEdit rather than s. An empty box shows the mode
        // toggle, and any character shows the send button.
        if (ChatRoomActivity.messageEdit.getText().toString().length() == 0) {
            this.activity.sendButton.setVisibility(View.GONE);
            this.activity.modeToggle.setVisibility(View.VISIBLE);
        } else {
            this.activity.sendButton.setVisibility(View.VISIBLE);
            this.activity.modeToggle.setVisibility(View.GONE);
        }
    }
}
