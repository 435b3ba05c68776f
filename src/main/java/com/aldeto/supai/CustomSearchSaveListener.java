/*
 * Dialog button handler that saves the EditText contents, untrimmed and possibly empty, as
 * "preferences_custom_product_search" in SetupActivity's shared preferences.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

final class CustomSearchSaveListener implements
        DialogInterface.OnClickListener {
    final SetupActivity activity;
    private final EditText input;

    CustomSearchSaveListener(SetupActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public final void onClick(DialogInterface dialog, int which) {
        String newValue = input.getText().toString();
        SharedPreferences.Editor editor = activity.sharedPrefs
                .edit();
        editor.putString("preferences_custom_product_search", newValue);
        // commit writes synchronously before the handler returns.
        editor.commit();
    }
}
