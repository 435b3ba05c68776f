package com.aldeto.supai;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final ChatRoomActivity activity;

    /**
     *
     * @param activity
     *                  the chat room whose comments are refreshed
     */
    RefreshTimerTask(final ChatRoomActivity activity) {
        this.activity = activity;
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
