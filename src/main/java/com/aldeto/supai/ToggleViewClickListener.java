/*
 * Switches MyCardActivity from showing the card to showing the editable input form by hiding the
 * first layout and revealing the second.
 */
package com.aldeto.supai;

import android.view.View;

/**
 * 修改名片信息
 */
final class ToggleViewClickListener implements View.OnClickListener {
  private final MyCardActivity activity;
  
  ToggleViewClickListener(MyCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.cardLayout.setVisibility(View.GONE);
    activity.inputLayout.setVisibility(View.VISIBLE);
  }
}
