package com.aldeto.supai;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Opens a dialog for editing the nickname, prefilled with the text currently shown.
 */
final class NicknameEditClickListener
    implements android.view.View.OnClickListener
{
    NicknameEditClickListener(HomePageActivity homepageactivity)
    {
        activity = homepageactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LinearLayout linearlayout = (LinearLayout)activity.getLayoutInflater().inflate(0x7f03005c, null);
        EditText edittext = (EditText)linearlayout.findViewById(0x7f080189);
        // Confirm passes this edit box to NicknameConfirmListener. Cancel has no listener and only
        // closes the dialog.
        edittext.setText(activity.nicknameText.getText().toString());
        (new AlertDialog.Builder(activity)).setTitle("\u4FEE\u6539\u6635\u79F0").setView(linearlayout).setPositiveButton("\u786E\u5B9A", new NicknameConfirmListener(this, edittext)).setNegativeButton("\u53D6\u6D88", null).create().show();
    }

    final HomePageActivity activity;
}
