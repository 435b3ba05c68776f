/*
 * Opens the page named by the notice_url string resource in the app's BrowserActivity, passing the
 * address as the intent's data URI.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aldeto.supai.browser.BrowserActivity;

/**
 * 打开浏览器
 */
final class OpenBrowserClickListener implements View.OnClickListener {
  private final NewMainActivity activity;
  
  OpenBrowserClickListener(NewMainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v){
    // 读取url -> 在浏览器中打开
    Intent intent = new Intent(activity, BrowserActivity.class);
    intent.setData(Uri.parse(this.activity.getResources().getString(R.string.notice_url)));
    // It is started from the activity's own context, so no new-task flag is needed.
    this.activity.startActivity(intent);
  }
}
