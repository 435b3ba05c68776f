/*
 * Grid item-click handler that passes the clicked position straight to
 * GenerationMainActivity.action, the same entry point GenerationItemListener uses.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.AdapterView;

final class GenerationItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    GenerationItemClickListener(GenerationMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.action(position);
    }

    final GenerationMainActivity activity;
}
