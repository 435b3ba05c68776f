/*
 * Click handler that forwards every click to FlipActivity.enterApp, with no checks of its own.
 */
package com.aldeto.supai;

import android.view.View;

final class FlipClickListener
    implements android.view.View.OnClickListener
{
    FlipClickListener(FlipActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.enterApp();
    }

    final FlipActivity activity;
}
