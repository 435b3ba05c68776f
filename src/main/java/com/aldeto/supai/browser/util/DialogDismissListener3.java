/*
 * Dismisses the dialog on any button click; holds no state, so one instance can be reused.
 */
package com.aldeto.supai.browser.util;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框的监听器。
 * 
 */
final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
