/*
 * When a clip finishes playing, closes the activity's playback popup and clears the playing flag
 * so another voice row can be started.
 */
package com.aldeto.supai;

import android.media.MediaPlayer;

final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener parentListener;

    VoiceCompletionListener(VoicePlayClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.parentListener.adapter.activity.recordPopup.dismiss();
        this.parentListener.adapter.activity.playing = false;
    }
}
