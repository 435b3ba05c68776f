/*
 * Binds the activity's comments array to list rows, inflating a fresh row for every position
 * without reusing convertView. Text comments (type 0) show the message with smileys. Voice
 * comments (type 1) hide the text and show a speaker icon, whose click either plays the clip
 * through VoicePlayClickListener or toasts that the content is missing.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.control.CommentControlView;
import com.aldeto.supai.model.ChatCommentInfo;
import com.aldeto.supai.utils.SmileyUtils;

final class CommentListAdapter extends BaseAdapter {
    final ChatRoomActivity activity;

    CommentListAdapter(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // A null comments array, as before the first load arrives, throws here and is reported as
        // an empty list.
        try {
            return activity.comments.length;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        return activity.comments[position];
    }

    @Override
    public final long getItemId(int position) {
        // Ids are only positions, so they change whenever the comments array is replaced.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout = (LinearLayout) CommentControlView.inflate(activity, R.layout.chatroom_comment_listitem, null);
        TextView aut = (TextView) layout.findViewById(R.id.chatroom_comment_item_author);
        TextView date = (TextView) layout.findViewById(R.id.chatroom_comment_item_date);
        TextView content = (TextView) layout.findViewById(R.id.chatroom_comment_item_text);
        ImageView iView = (ImageView) layout.findViewById(R.id.chatroom_comment_item_voice);
        // Assumes position indexes a non-null element whose getUserInfo() is also non-null.
        ChatCommentInfo comment = activity.comments[position];
        aut.setText(comment.getUserInfo().getNickname());
        date.setText(comment.getMessagedate());
        if (comment.getMessagetype() == 0) {
            if (comment.getMessage() == null) {
                content.setText("该发言内容未找到！");
            } else {
                content.setText(SmileyUtils.addSmileySpans(comment.getMessage(), activity));
            }
        } else if (comment.getMessagetype() == 1) {
            content.setVisibility(View.GONE);
            iView.setVisibility(View.VISIBLE);
            // A null or empty voice URL gets the not-found listener, so a click never reaches
            // MediaPlayer without a source.
            if (comment.getMessagevoiceurl() == null || comment.getMessagevoiceurl().equals("")) {
                iView.setOnClickListener(new NotFoundClickListener(this));
            } else {
                iView.setOnClickListener(new VoicePlayClickListener(this, content, comment));
            }
        }
        aut.setOnClickListener(new EmptyClickListener(this));
        return layout;
    }
}
