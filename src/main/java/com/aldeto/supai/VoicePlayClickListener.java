/*
 * Plays a comment's voice clip from its URL on the activity's shared MediaPlayer, guarded by the
 * activity's playing flag so only one clip plays at a time. A click shows a centred popup, turns
 * the row's text red, releases any previous player, then prepares and starts the new one.
 * VoiceCompletionListener undoes the popup and flag when the clip ends, and every failure path
 * undoes them at once.
 */
package com.aldeto.supai;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.model.ChatCommentInfo;
import com.aldeto.supai.utils.CommonUtils;

import java.io.IOException;

final class VoicePlayClickListener implements View.OnClickListener {
    /**
     * The row's text view, which anchors the popup and turns red when playback starts; the adapter
     * hides it for voice rows.
     */
    private final TextView messageView;
    private final ChatCommentInfo commentInfo;
    final CommentListAdapter adapter;

    VoicePlayClickListener(CommentListAdapter adapter, TextView contentTextView, ChatCommentInfo commentInfo) {
        this.adapter = adapter;
        this.messageView = contentTextView;
        this.commentInfo = commentInfo;
    }

    @Override
    public final void onClick(View v) {
        // While the flag is set, clicks are ignored entirely, including clicks on other rows.
        if (!this.adapter.activity.playing) {
            this.adapter.activity.playing = true;
            //显示弹出框
            DisplayMetrics metrics = new DisplayMetrics();
            this.adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            View view = this.adapter.activity.getLayoutInflater().inflate(R.layout.record_show, null);
            // The popup is half the screen width and 150 px tall, so a 1080 px wide screen gets a
            // 540 × 150 popup.
            this.adapter.activity.recordPopup = new PopupWindow(view, width / 2, 150);
            this.adapter.activity.recordPopup.showAtLocation(messageView, Gravity.CENTER, 0, 0);
            messageView.setTextColor(Color.RED);
            String url = commentInfo.getMessagevoiceurl();
            // Any earlier player is stopped, released and cleared before a new one is created.
            if (this.adapter.activity.player != null) {
                this.adapter.activity.player.stop();
                this.adapter.activity.player.release();
                this.adapter.activity.player = null;
            }
            this.adapter.activity.player = new MediaPlayer();
            try {
                this.adapter.activity.player.setDataSource(this.adapter.activity, Uri.parse(url));
                // prepare() is synchronous, so the UI thread waits here while the source at the
                // URL is loaded.
                this.adapter.activity.player.prepare();
                this.adapter.activity.player.start();
                this.adapter.activity.player.setOnCompletionListener(new VoiceCompletionListener(this));
            } catch (IllegalArgumentException e) {
                Toast.makeText(this.adapter.activity, "无法播放",
                        Toast.LENGTH_LONG).show();
                this.adapter.activity.recordPopup.dismiss();
                this.adapter.activity.playing = false;
                this.adapter.activity.player.reset();
                this.adapter.activity.player.release();
                this.adapter.activity.player = null;
                CommonUtils.outErrorLog(this.adapter.activity, e);
            } catch (IllegalStateException e) {
                Toast.makeText(this.adapter.activity, "无法播放",
                        Toast.LENGTH_LONG).show();
                this.adapter.activity.recordPopup.dismiss();
                this.adapter.activity.playing = false;
                this.adapter.activity.player.reset();
                this.adapter.activity.player.release();
                this.adapter.activity.player = null;
                CommonUtils.outErrorLog(this.adapter.activity, e);
            } catch (IOException e) {
                Toast.makeText(this.adapter.activity, "无法播放",
                        Toast.LENGTH_LONG).show();
                this.adapter.activity.recordPopup.dismiss();
                this.adapter.activity.playing = false;
                this.adapter.activity.player.reset();
                this.adapter.activity.player.release();
                this.adapter.activity.player = null;
                CommonUtils.outErrorLog(this.adapter.activity, e);
            }
        }
    }
}
