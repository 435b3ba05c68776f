/*
 * When a voice clip finishes, dismisses the shared popup and clears the static isPlaying flag so
 * another clip can start. The player stays in controlView until the next click or resetPlayer
 * releases it.
 */
package com.aldeto.supai.control;

import android.media.MediaPlayer;

final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {

	/**
	 * 语音播放监听器
	 */
	final VoicePlayClickListener owner;

	VoiceCompletionListener(VoicePlayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		owner.adapter.controlView.popupWindow.dismiss();
		CommentControlView.isPlaying = false;
	}

}
