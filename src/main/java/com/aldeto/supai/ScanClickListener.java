/*
 * Click handler that starts the activity registered for the com.aldeto.supai.barcode.SCAN action
 * with request code 0, so its result returns to InputCodeActivity's onActivityResult.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class ScanClickListener
    implements android.view.View.OnClickListener
{
    ScanClickListener(InputCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent("com.aldeto.supai.barcode.SCAN");
        activity.startActivityForResult(intent, 0);
    }

    final InputCodeActivity activity;
}
