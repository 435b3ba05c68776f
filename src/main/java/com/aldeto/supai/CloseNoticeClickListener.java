/*
 * Asks the user, through a three-button dialog built with DialogBuilder2, to confirm closing a
 * notice on the NewMainActivity screen; each button gets its own listener, and each listener keeps
 * a reference to this object.
 */
package com.aldeto.supai;

import android.view.View;

/**
 * 关闭提示信息的事件
 */
final class CloseNoticeClickListener implements View.OnClickListener {
  final NewMainActivity activity;
  
  CloseNoticeClickListener(NewMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    DialogBuilder2 builder = new DialogBuilder2(this.activity);
    builder.setMessage("确定要关闭此提示信息吗？")
      .setNegativeButton("取消", new DialogCancelListener(this))
      .setMiddleButton("不再提示", new HideHintResetListener(this))
      .setPositiveButton("确定", new HideHintListener(this))
      .create().show();
  }
}
