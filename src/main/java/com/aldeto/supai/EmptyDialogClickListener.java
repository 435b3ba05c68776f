/*
 * A dialog button listener that does nothing when pressed. The stored activity reference is not
 * used anywhere in this class.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

/**
 * 空对话框监听
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final ExpressDeliveryActivity expressActivity;

    EmptyDialogClickListener(ExpressDeliveryActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 空实现
    }
}
