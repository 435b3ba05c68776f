/*
 * Plays a comment's voice recording when its icon is tapped, using state shared on MoreComment: a
 * playing flag, the popup window and a single MediaPlayer. A tap during playback is ignored;
 * otherwise it shows a popup, replaces any old player, prepares the URL and starts playback.
 * PlaybackCompletionListener clears the flag and closes the popup when the clip ends, and each
 * error path here does the same.
 */
package com.aldeto.supai;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.io.IOException;

/**
 * 播放声音
 */
final class VoicePlayClickListener2 implements View.OnClickListener {
  private final CommentInfo info;
  private final ImageView voiceIcon;
  final CommentListAdapter2 adapter;
  
  VoicePlayClickListener2(CommentListAdapter2 adapter, ImageView voiceIcon, CommentInfo info) {
    this.adapter = adapter;
    this.voiceIcon = voiceIcon;
    this.info = info;
  }

  @Override
  public final void onClick(View v) {

    if (!adapter.comment.playing) {// 还未播放时才可以点击播放
      adapter.comment.playing = true;
      DisplayMetrics metrics = new DisplayMetrics();
      adapter.comment.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int screenWidth = metrics.widthPixels;
      View contentView = adapter.comment.getLayoutInflater().inflate(R.layout.play_popup, null);
      // The popup is half the screen width and 150 pixels tall, for example 360 by 150 on a
      // 720-pixel-wide display.
      adapter.comment.popupWindow = new PopupWindow(contentView, screenWidth / 2, 150);
      adapter.comment.popupWindow.showAtLocation(voiceIcon, Gravity.CENTER, 0, 0);// 显示PopupWindow

      String voiceUrl = info.getMessagevoiceurl();
      // 重置播放器
      if (adapter.comment.mediaPlayer != null) {
        adapter.comment.mediaPlayer.stop();
        adapter.comment.mediaPlayer.release();
        adapter.comment.mediaPlayer = null;
      }
      adapter.comment.mediaPlayer = new MediaPlayer();
      try {

        adapter.comment.mediaPlayer.setDataSource(adapter.comment, Uri.parse(voiceUrl));
        // prepare() is synchronous, so the URL is loaded on the UI thread before start() runs.
        adapter.comment.mediaPlayer.prepare();
        adapter.comment.mediaPlayer.start();

        // 播放完成的监听器
        adapter.comment.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

      } catch (IllegalArgumentException e) {
        // Each failure path shows a toast, closes the popup, clears the flag and frees the player,
        // so the next tap can try again.
        Toast.makeText(adapter.comment, "无法播放", Toast.LENGTH_LONG).show();
        adapter.comment.popupWindow.dismiss();
        adapter.comment.playing = false;

        adapter.comment.mediaPlayer.reset();
        adapter.comment.mediaPlayer.release();
        adapter.comment.mediaPlayer = null;
        CommonUtils.outErrorLog(adapter.comment, e);
      } catch (IllegalStateException e) {
        Toast.makeText(adapter.comment, "无法播放", Toast.LENGTH_LONG).show();
        adapter.comment.popupWindow.dismiss();
        adapter.comment.playing = false;

        adapter.comment.mediaPlayer.reset();
        adapter.comment.mediaPlayer.release();
        adapter.comment.mediaPlayer = null;
        CommonUtils.outErrorLog(adapter.comment, e);
      } catch (IOException e) {
        Toast.makeText(adapter.comment, "无法播放", Toast.LENGTH_LONG).show();
        adapter.comment.popupWindow.dismiss();
        adapter.comment.playing = false;

        adapter.comment.mediaPlayer.reset();
        adapter.comment.mediaPlayer.release();
        adapter.comment.mediaPlayer = null;
        CommonUtils.outErrorLog(adapter.comment, e);
      }
    }
  }
}
