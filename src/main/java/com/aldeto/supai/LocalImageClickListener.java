/*
 * Click handler that gets an intent from CommonUtils.goLocalImage and starts it for a result, so
 * the reply arrives in ImageDecodeActivity's onActivityResult with request code 0.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

import com.aldeto.supai.utils.CommonUtils;

final class LocalImageClickListener
    implements android.view.View.OnClickListener
{
    LocalImageClickListener(ImageDecodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = CommonUtils.goLocalImage(activity);
        activity.startActivityForResult(intent, 0);
    }

    final ImageDecodeActivity activity;
}
