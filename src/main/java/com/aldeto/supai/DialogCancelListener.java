/*
 * Negative-button handler for the close-notice dialog; its body is empty, so the click has no
 * effect of its own.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

/**
 * 执行取消对话框的操作
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
  final CloseNoticeClickListener parent;
  
  DialogCancelListener(CloseNoticeClickListener parent){
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
