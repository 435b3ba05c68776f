/*
 * Adapts the comment array held by a CommentControlView into list rows, each showing nickname,
 * time and either smiley-rendered text or a voice icon. Voice rows get a VoicePlayClickListener
 * that shares the control view's popup window, media player and static isPlaying flag. resetPlayer
 * is the common recovery path: it dismisses the popup, clears the flag and releases the player
 * when playback fails.
 */
package com.aldeto.supai.control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.R;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.utils.SmileyUtils;

/**
 * 评论适配器
 */
final class CommentAdapter extends BaseAdapter {

	final CommentControlView controlView;

	CommentAdapter(CommentControlView controlView) {
		this.controlView = controlView;
	}

	@Override
	public int getCount() {
		// The array is read on every call, so it must be non-null whenever the list is shown.
		return controlView.comments.length;
	}

	@Override
	public Object getItem(int position) {
		return controlView.comments[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so rows are never
		// recycled.
		LinearLayout layout = (LinearLayout) CommentControlView.inflate(controlView.context,
				R.layout.chatting_item, null);

		TextView uNickname = (TextView) layout.findViewById(R.id.tv_sendername);
		TextView messageTime = (TextView) layout
				.findViewById(R.id.tv_sendtime);
		TextView messageContent = (TextView) layout
				.findViewById(R.id.tv_chatcontent);
		ImageView voiceIcon = (ImageView) layout.findViewById(R.id.iv_sendvoice);

		CommentInfo comment = controlView.comments[position];
		uNickname.setText(comment.getUserInfo().getNickname());
		messageTime.setText(comment.getMessagedate());
		
		// 文本评论
		if (comment.getMessagetype() == 0) {
			// Message type 0 is text; any other value is treated as a voice comment.
			messageContent.setText(SmileyUtils.addSmileySpans(comment.getMessage(), controlView.context));
		}
		
		// 语音评论
		else {
			messageContent.setVisibility(View.GONE);
			voiceIcon.setVisibility(View.VISIBLE);
			// A null or empty URL leaves the voice icon visible but without a click listener, so
			// tapping it does nothing.
			if (comment.getMessagevoiceurl() != null
					&& !comment.getMessagevoiceurl().equals("")) {
				voiceIcon.setOnClickListener(new VoicePlayClickListener(this,voiceIcon, comment));
			}
		}
		
		uNickname.setOnClickListener(new NoOpClickListener(this));
		return layout;
	}

	/**
	 * 语音播放时，如果语音无法播放，则重置弹出窗口为初始状态
	 */
	public final void resetPlayer() {
		// The outer catches swallow any failure during the reset, for example when popupWindow or
		// mediaPlayer is already null.
		try {
			Toast.makeText(controlView.context, "无法播放", Toast.LENGTH_LONG).show();
			controlView.popupWindow.dismiss();
			// Clearing the static flag lets the next voice click start playback again.
			CommentControlView.isPlaying = false;
			try {
				controlView.mediaPlayer.stop();
			} finally {
				// 出错状态下stop会抛出异常，仍要释放播放器
				controlView.mediaPlayer.release();
				controlView.mediaPlayer = null;
			}
		} catch (IllegalStateException e) {
			// 此处可以为空
		} catch (Exception ex) {
			// 此处可以为空
		} catch (Throwable e) {
			// 此处可以为空
		}
	}

}
