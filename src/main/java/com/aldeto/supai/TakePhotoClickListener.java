/*
 * Click handler on the main screen that launches the system camera for one picture. It passes the
 * activity's requestPhoto code, so the activity's result handling can tell this request from the
 * scanner's.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 拍照识码: opens the camera; its picture comes back in the "data" extra under requestPhoto and
 * is decoded there.
 */
final class TakePhotoClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    TakePhotoClickListener(NewMainActivity holder) {
        this.activity = holder;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, activity.requestPhoto);
    }
}
