/*
 * Feeds the MoreComment screen's commentItems list into a list view, one comment layout per row.
 * Text messages are shown with smiley spans; any other message type hides the text and shows a
 * voice icon that plays the recording when a voice URL is present.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.model.CommentInfo;
import com.aldeto.supai.utils.SmileyUtils;

/**
 * 
 * 发言列表Adapter
 */
final class CommentListAdapter2 extends BaseAdapter {
  final MoreComment comment;
  
  CommentListAdapter2(MoreComment comment) {
    this.comment = comment;
  }

  @Override
  public final int getCount() {
    return comment.commentItems.size();
  }

  @Override
  public final Object getItem(int position) {
    return comment.commentItems.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The row id is simply the list index.
    return position;
  }

  @Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a fresh row and ignores convertView, so no view state carries over
		// between rows.
		LinearLayout layout = (LinearLayout) CommentControlView.inflate(comment, R.layout.comment, null);

		TextView cNickName = (TextView) layout.findViewById(R.id.nick_name);
		TextView cMessageDate = (TextView) layout.findViewById(R.id.message_date);
		TextView cMessage = (TextView) layout.findViewById(R.id.message);
		ImageView icoVoice = (ImageView) layout.findViewById(R.id.ico_voice);

		CommentInfo cInfo = comment.commentItems.get(position);

		cNickName.setText(cInfo.getUserInfo().getNickname());
		cMessageDate.setText(cInfo.getMessagedate());

		// Message type 0 is plain text; every other value takes the voice branch.
		if (cInfo.getMessagetype() == 0) {

			cMessage.setText(SmileyUtils.addSmileySpans(cInfo.getMessage(), comment));

		} else {

			cMessage.setVisibility(View.GONE);
			icoVoice.setVisibility(View.VISIBLE);
			// Without a non-empty voice URL the icon is still shown but has no click handler.
			if (cInfo.getMessagevoiceurl() != null && !cInfo.getMessagevoiceurl().equals("")) {
				icoVoice.setOnClickListener(new VoicePlayClickListener2(this, icoVoice, cInfo));
			}
		}

		cNickName.setOnClickListener(new EmptyClickListener2(this));

		return layout;
	}
}
