/*
 * Writes the current barcode to a PNG under SuPai/Barcodes, the same way the save action does,
 * then offers the image through a share chooser. Any failure before the intent is built ends the
 * click without sharing.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.aldeto.barcode.encode.EncodeActivity;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享二维码信息
 */
final class ShareBarcodeClickListener implements View.OnClickListener {
  private final MyCardActivity activity;
  
  ShareBarcodeClickListener(MyCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (activity.encoder == null) {
      return;
    }
    String contents = activity.encoder.getContents();
    activity.encoder.getDisplayContents();

    Bitmap bitmap;
    try {
      bitmap = activity.encoder.encodeAsBitmap();
    } catch (WriterException e) {
      CommonUtils.outErrorLog(activity, e);
      return;
    }

    File bsRoot = new File(Environment.getExternalStorageDirectory(), "SuPai");
    File barcodesRoot = new File(bsRoot, "Barcodes");
    if (!(barcodesRoot.exists() || barcodesRoot.mkdirs())) {
      activity.ShowToast(activity.getString(R.string.msg_unmount_usb), Toast.LENGTH_SHORT);
      return;
    }

    // The name comes from the encoded contents, so sharing the same card overwrites the same file
    // that the save action writes.
    File barcodeFile = new File(barcodesRoot, EncodeActivity.makeBarcodeFileName(contents) + ".png");
    barcodeFile.delete();
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(barcodeFile);
      bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, out);
    } catch (FileNotFoundException fnfe) {
      activity.ShowToast(activity.getString(R.string.msg_unmount_usb), Toast.LENGTH_SHORT);
      return;
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ioe) {
          CommonUtils.outErrorLog(activity, ioe);
        }
      }
    }

    // setType below clears this mailto data, so only the image/png type and the extras reach the
    // chooser.
    Intent intent = new Intent(android.content.Intent.ACTION_SEND, Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - " + activity.encoder.getTitle());
    intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.my_supai_address2));
    // sms_body carries the same text for messaging apps.
    intent.putExtra("sms_body", activity.getString(R.string.my_supai_address2));
    // The attached stream points at the PNG just written.
    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + barcodeFile.getAbsolutePath())); 
    intent.setType("image/png");
    // This flag drops the chosen app's activity from this task when the task is reset from the
    // launcher.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    // A null title gives the chooser its default heading.
    activity.startActivity(Intent.createChooser(intent, null));
  }
}
