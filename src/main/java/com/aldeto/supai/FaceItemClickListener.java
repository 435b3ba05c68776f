/*
 * Inserts the tapped emoticon into the chat room's message box at the cursor, then hides the input
 * panel and the emoji grid. The grid position picks an image name from SmileyUtils.mImage, which
 * is wrapped in an img tag and turned into a Spanned through HtmlImageGetter.
 */
package com.aldeto.supai;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.aldeto.supai.utils.SmileyUtils;

final class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final ChatRoomActivity activity;

    FaceItemClickListener(final ChatRoomActivity activity) {
        this.activity = activity;
    }
    public final void onItemClick(final AdapterView<?> parent,
            final View view, final int position, final long id) {
        final Html.ImageGetter getter = new HtmlImageGetter(this);
        ChatRoomActivity.messageEdit.setFocusable(true);
        // position indexes SmileyUtils.mImage, so the grid's order must match that array.
        // HtmlImageGetter turns the src into the drawable.
        final Spanned sp = Html.fromHtml(
                "<img src='" + SmileyUtils.mImage[position] + "'/>",
                getter, null);
        // The span goes in at the cursor, not at the end, so text after the cursor stays after the
        // emoticon.
        final int start = ChatRoomActivity.messageEdit.getSelectionStart();// 获取光标的位置
        ChatRoomActivity.messageEdit.getText().insert(start, sp);// 在光标所在位置插入表情
        ChatRoomActivity.enableHtmlMode(this.activity);
        this.activity.hideInputPanel();
        this.activity.emojiGrid.setVisibility(View.GONE);
    }
}
