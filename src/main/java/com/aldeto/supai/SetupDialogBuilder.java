/*
 * AlertDialog.Builder on the given context that also keeps a SetupActivity reference and adds no
 * behaviour of its own.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.content.Context;

final class SetupDialogBuilder extends AlertDialog.Builder {
    final SetupActivity activity;

    SetupDialogBuilder(SetupActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

}
