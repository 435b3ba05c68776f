/*
 * Positive-button handler of the nickname dialog. It trims the entered text and shows a short
 * toast when the result is empty. Otherwise it starts a NicknameUpdateTask on the HomePageActivity
 * with the trimmed nickname.
 */
package com.aldeto.supai;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.aldeto.supai.utils.CommonUtils;

final class NicknameConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    NicknameConfirmListener(NicknameEditClickListener clickListener, EditText nicknameInput)
    {
        this.clickListener = clickListener;
        this.nicknameInput = nicknameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Trimming first means input made only of spaces counts as empty.
        String nickname = nicknameInput.getText().toString().trim();
        if(CommonUtils.isEmpty(nickname))
        {
            clickListener.activity.ShowToast("\u8BF7\u8F93\u5165\u6635\u79F0", Toast.LENGTH_SHORT);
            return;
        } else
        {
            (new NicknameUpdateTask(clickListener.activity, nickname)).execute((Object[]) null);
            return;
        }
    }

    final NicknameEditClickListener clickListener;
    private final EditText nicknameInput;
}
