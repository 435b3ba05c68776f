/*
 * A plain Dialog subclass that DialogBuilder creates with its own theme and fills with a custom
 * layout.
 */
package com.aldeto.supai;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义  Dialog
 * 
 */
public final class CustomDialog extends Dialog
{
  public CustomDialog(Context context)
  {
    super(context);
  }

  public CustomDialog(android.content.Context context, int theme)
  {
    super(context, theme);
  }
}
