/*
 * When a voice clip finishes, closes the playback popup and clears MoreComment's playing flag, so
 * another clip can be started.
 */
package com.aldeto.supai;

import android.media.MediaPlayer;

/**
 * 播放完成的监听器
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  private final VoicePlayClickListener2 parent;
 
  PlaybackCompletionListener(VoicePlayClickListener2 parent){
	  this.parent = parent;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    parent.adapter.comment.popupWindow.dismiss();
    parent.adapter.comment.playing = false;
  }
}
