/*
 * Counterpart of the negative wrapper: it passes the dialog and BUTTON_POSITIVE to the builder's
 * positive listener, then dismisses the dialog.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.view.View;

/**
 * 积极按钮事件监听类
 * 
 */
final class PositiveButtonListener implements android.view.View.OnClickListener {
  final DialogBuilder builder;
  private final CustomDialog dialog;

  PositiveButtonListener(DialogBuilder builder, CustomDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    dialog.dismiss();
  }
}
