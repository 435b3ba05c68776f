package com.aldeto.supai;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a clicked item's position to the activity's action as its index.
 */
final class GenerationItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    GenerationItemClickListener(GenerationMainActivity generationmainactivity)
    {
        activity = generationmainactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        activity.action(i);
    }

    final GenerationMainActivity activity;
}
