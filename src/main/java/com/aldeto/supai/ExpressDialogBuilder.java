/*
 * An AlertDialog.Builder for the given context that also holds a reference to the express
 * activity. It adds no behaviour of its own.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 快递对话框
 */
final class ExpressDialogBuilder extends AlertDialog.Builder {
    final ExpressDeliveryActivity expressActivity;

    ExpressDialogBuilder(ExpressDeliveryActivity expressActivity, Context context) {
        super(context);
        this.expressActivity = expressActivity;
    }
}
