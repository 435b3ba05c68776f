/*
 * Starts ExpandableListViewActivity from the MoreActivity screen with a plain explicit intent that
 * carries no extras.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

import com.aldeto.supai.browser.download.ExpandableListViewActivity;

/**
 * 打开下载列表
 */
final class OpenDownloadsClickListener implements View.OnClickListener {
  private final MoreActivity activity;
  
  OpenDownloadsClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Because it is launched from an activity context, the new screen joins the current task.
    Intent intent = new Intent(activity, ExpandableListViewActivity.class);
    activity.startActivity(intent);
  }
}
