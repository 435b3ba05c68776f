/*
 * Gives comment author names a click handler that ignores every click.
 */
package com.aldeto.supai;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;

    EmptyClickListener(CommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

    }
}
