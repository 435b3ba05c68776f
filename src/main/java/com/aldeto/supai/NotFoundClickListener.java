/*
 * Click handler for voice rows that have no clip URL; it only shows a short not-found toast
 * through the adapter's activity.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

final class NotFoundClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;

    NotFoundClickListener(CommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(this.adapter.activity, "内容未找到！", Toast.LENGTH_SHORT).show();
    }
}
