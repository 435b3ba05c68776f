/*
 * Wraps a DialogBuilder's negative listener as a view click handler: it calls that listener with
 * BUTTON_NEGATIVE and then dismisses the dialog.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.view.View;

/**
 * 消极按钮事件监听类
 * 
 */
final class NegativeButtonListener implements android.view.View.OnClickListener {
  final DialogBuilder builder;
  private final CustomDialog dialog;

  NegativeButtonListener(DialogBuilder builder, CustomDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    dialog.dismiss();
  }
}
