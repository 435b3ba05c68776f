/*
 * Applies the theme index carried as "token" in the message data through a new ThemeManager, then
 * calls SkipActivity on the setup activity with true. Returning true keeps the Handler's own
 * handleMessage from running.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;

import com.aldeto.supai.utils.ThemeManager;

final class ThemeChoiceCallback implements Handler.Callback {
    final SetupThemeClickListener holder;

    ThemeChoiceCallback(SetupThemeClickListener holder) {
        this.holder = holder;
    }

    public final boolean handleMessage(Message message) {
        int choice = message.getData().getInt("token");
        ThemeManager themeManager = new ThemeManager(holder.activity);
        themeManager.setTheme(holder.activity, choice);
        holder.activity.SkipActivity(holder.activity, true);
        return true;
    }
}
