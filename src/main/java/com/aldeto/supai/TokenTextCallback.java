/*
 * Handler callback that reads the int under the key token from the message data and puts the
 * matching entry of contactString into the activity's email field. The index must lie within the
 * array. Returning false lets the Handler also run its own handleMessage.
 */
package com.aldeto.supai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 选择回调，按下标把对应的地址填入邮箱输入框
 */
final class TokenTextCallback implements Handler.Callback {
    final EmailActivity emailActivity;
    private final String[] contactString;

    TokenTextCallback(EmailActivity emailActivity, String[] contactString) {
        this.emailActivity = emailActivity;
        this.contactString = contactString;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        int index = bundle.getInt("token");
        emailActivity.emailField.setText(contactString[index]);
        return false;
    }

}
