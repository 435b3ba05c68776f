package com.aldeto.supai;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final ChatRoomActivity activity;

    /**
     *
     * @param paramChatRoomActivity
     *                  the param ChatRoomActivity
     */
    RefreshTimerTask(final ChatRoomActivity paramChatRoomActivity) {
        this.activity = paramChatRoomActivity;
    }

    /**
     * This runs on the Timer thread, so it only posts message 4624. refreshHandler does the work
     * on its own thread.
     */
    public final void run() {
        this.activity.refreshHandler
                .sendEmptyMessage(4624);
    }
}
