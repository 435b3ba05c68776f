/*
 * Mirrors the bound service's connection state in the application object, setting the started flag
 * to true on connect and to false on disconnect.
 */
package com.aldeto.supai;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 连接服务
 */
final class MainServiceConnection2 implements ServiceConnection {
  private final NewMainActivity activity;
  
  MainServiceConnection2(NewMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onServiceConnected(ComponentName className, IBinder service) {
    this.activity.getBMSApplication().setServiceStarted(true);
  }

  @Override
  public final void onServiceDisconnected(ComponentName className) {
    this.activity.getBMSApplication().setServiceStarted(false);
  }
}
