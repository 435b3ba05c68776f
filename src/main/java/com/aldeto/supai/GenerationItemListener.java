/*
 * Per-cell click handler that stores one grid position when it is built and, on each click, calls
 * action with that position on the adapter's activity.
 */
package com.aldeto.supai;

import android.view.View;

final class GenerationItemListener
    implements android.view.View.OnClickListener
{
    GenerationItemListener(GenerationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.activity.action(position);
    }

    final GenerationAdapter adapter;
    private final int position;
}
