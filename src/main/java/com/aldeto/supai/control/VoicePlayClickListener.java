/*
 * Plays a comment's voice clip when its icon is clicked. onClick claims the static isPlaying flag
 * and shows a half-screen-wide popup centred on screen. It then replaces any earlier player on the
 * control view with a new one and prepares the URL asynchronously. onPrepared starts playback,
 * completion goes to VoiceCompletionListener, and errors go to resetPlayer; both of the latter
 * dismiss the popup and clear the flag. The popup, player and flag are shared through the control
 * view and CommentAdapter, so only one clip plays at a time.
 */
package com.aldeto.supai.control;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.aldeto.supai.R;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.io.IOException;

final class VoicePlayClickListener implements View.OnClickListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	/**
	 * 评论信息
	 */
	private final CommentInfo commentInfo;

	/**
	 * 语音播放图标
	 */
	private final ImageView anchorView;

	/**
	 * 适配器
	 */
	final CommentAdapter adapter;

	VoicePlayClickListener(CommentAdapter adapter, ImageView anchorView,CommentInfo commentInfo) {
		this.adapter = adapter;
		this.anchorView = anchorView;
		this.commentInfo = commentInfo;
	}
	
	@Override
	public final void onClick(View v) {
		// Clicks while a clip is playing are ignored. The flag is released only by completion or
		// resetPlayer.
		if(!CommentControlView.isPlaying) {
			CommentControlView.isPlaying = true;
		} else {
			return;
		}

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) adapter.controlView.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, on a 1080-pixel-wide screen the popup is 540 by 150 pixels.
		int width = dm.widthPixels;
		View popupView = ((Activity)adapter.controlView.context).getLayoutInflater().inflate(R.layout.play_audio, null);
		adapter.controlView.popupWindow = new PopupWindow(popupView, width/2, 150);
		adapter.controlView.popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

		String voiceUri = commentInfo.getMessagevoiceurl();
			
		// A player left over from an earlier clip is stopped and released before the new one is
		// created.
		if (adapter.controlView.mediaPlayer != null) {
			adapter.controlView.mediaPlayer.stop();
			adapter.controlView.mediaPlayer.release();
			adapter.controlView.mediaPlayer = null;
		}
		// 准备语音
		adapter.controlView.mediaPlayer = new MediaPlayer();

		try {
			// 开始播放
			adapter.controlView.mediaPlayer.setDataSource(adapter.controlView.context, Uri.parse(voiceUri));
			// 语音缓冲完成后在onPrepared中开始播放，不阻塞界面
			adapter.controlView.mediaPlayer.setOnPreparedListener(this);
			adapter.controlView.mediaPlayer.setOnErrorListener(this);
			adapter.controlView.mediaPlayer.prepareAsync();
			adapter.controlView.mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
		}
		// 播放语音异常出错
		catch (IllegalArgumentException argEx) {
			// A bad URI, a wrong player state or an I/O failure all go through resetPlayer, which
			// also clears isPlaying and releases the player.
			adapter.resetPlayer();
			CommonUtils.outErrorLog(adapter.controlView.context, argEx);
		} catch (IllegalStateException stateEx) {
			adapter.resetPlayer();
			CommonUtils.outErrorLog(adapter.controlView.context, stateEx);
		} catch (IOException ioEx) {
			adapter.resetPlayer();
			CommonUtils.outErrorLog(adapter.controlView.context, ioEx);
		}
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	/**
	 * 缓冲或播放出错时重置弹出窗口
	 */
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		adapter.resetPlayer();
		// Returning true marks the error as handled, so MediaPlayer does not also call the
		// completion listener.
		return true;
	}
}
