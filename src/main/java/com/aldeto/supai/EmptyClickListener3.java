/*
 * Dialog button handler that does nothing, so pressing the button only lets the dialog close as
 * AlertDialog buttons do by default.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class EmptyClickListener3 implements DialogInterface.OnClickListener {
    final SetupActivity activity;

    EmptyClickListener3(SetupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
