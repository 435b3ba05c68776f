/*
 * Starts the local image intent from CommonUtils.goLocalImage using the activity's own
 * requestPhoto field, so NewMainActivity must test that same field when the result arrives.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

import com.aldeto.supai.utils.CommonUtils;

/**
 * 取图识码: picks and crops a local picture; it comes back under requestPhoto.
 */
final class FetchPictureClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    FetchPictureClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = CommonUtils.goLocalImage(activity);
        activity.startActivityForResult(intent, activity.requestPhoto);
    }
}
