/*
 * Item-click listener tied to InputCodeActivityBak whose handler has an empty body, so taps on
 * list items have no effect.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.AdapterView;

final class BakItemClickNoOpListener
    implements android.widget.AdapterView.OnItemClickListener
{
    BakItemClickNoOpListener(InputCodeActivityBak inputcodeactivitybak)
    {
        activity = inputcodeactivitybak;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }

    final InputCodeActivityBak activity;
}
