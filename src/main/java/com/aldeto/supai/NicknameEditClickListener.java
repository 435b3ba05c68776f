/*
 * Click handler that builds the nickname dialog from sp_nickname_dialog and prefills its EditText
 * with the nickname currently shown on HomePageActivity. It shows the dialog with a
 * NicknameConfirmListener on the positive button and no listener on the negative one.
 */
package com.aldeto.supai;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class NicknameEditClickListener
    implements android.view.View.OnClickListener
{
    NicknameEditClickListener(HomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        LinearLayout layout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.sp_nickname_dialog, null);
        EditText nicknameInput = (EditText)layout.findViewById(R.id.homepage_edit_nickname);
        // The field starts with nicknameText's text, so confirming without edits resubmits the
        // same name.
        nicknameInput.setText(activity.nicknameText.getText().toString());
        (new AlertDialog.Builder(activity)).setTitle("\u4FEE\u6539\u6635\u79F0").setView(layout).setPositiveButton("\u786E\u5B9A", new NicknameConfirmListener(this, nicknameInput)).setNegativeButton("\u53D6\u6D88", null).create().show();
    }

    final HomePageActivity activity;
}
