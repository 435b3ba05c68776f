/*
 * Holds one process-wide SharedPreferences reference behind a lazily created singleton;
 * setPreferences must be called before getPreferences, which otherwise returns null.
 */
package com.aldeto.supai.browser.common;

import android.content.SharedPreferences;

/**
 * 保存应用程序偏好设置(SharedPreferences)的单例。
 * 
 */
public final class AppPreferences {
    /**
     * Stays null until setPreferences runs; nothing in this class loads or creates it.
     */
    private SharedPreferences preferences;

    public static AppPreferences getInstance() {
        return AppPreferencesHolder.instance;
    }

    AppPreferences() {
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    public final void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
