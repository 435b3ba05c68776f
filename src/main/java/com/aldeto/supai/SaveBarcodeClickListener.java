/*
 * Renders MyCardActivity's current barcode to a PNG under SuPai/Barcodes on external storage and
 * shows the saved path in a toast. Each failing step (no encoder, an encoding error, no directory,
 * a file that cannot be opened) ends the click early.
 */
package com.aldeto.supai;

import android.graphics.Bitmap;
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
 * 保存条形码
 */
final class SaveBarcodeClickListener implements View.OnClickListener {
  private final MyCardActivity activity;
  
  SaveBarcodeClickListener(MyCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Without an encoder there is no image to render, so the click does nothing.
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
    // The directory is usable if it already exists or can be created; otherwise storage is
    // reported as unavailable.
    if (!(barcodesRoot.exists() || barcodesRoot.mkdirs())) {
      activity.ShowToast(activity.getString(R.string.msg_unmount_usb), Toast.LENGTH_SHORT);
      return;
    }

    File barcodeFile = new File(barcodesRoot,
        EncodeActivity.makeBarcodeFileName(contents) + ".png");
    // Any earlier file with the same name is deleted first, so the new image replaces it.
    barcodeFile.delete();
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(barcodeFile);
      bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, out);
    } catch (FileNotFoundException fnfe) {
      activity.ShowToast(activity.getString(R.string.msg_unmount_usb), Toast.LENGTH_SHORT);
      return;
    } finally {
      // The stream is closed in finally even on the early return; a failed close is only logged,
      // and the success toast still appears.
      if (out != null) {
        try {
          out.close();
        } catch (IOException ioe) {
          CommonUtils.outErrorLog(activity, ioe);
        }
      }
    }
    Toast.makeText(activity, "保存成功到file://" + barcodeFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
  }
}
