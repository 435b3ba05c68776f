/*
 * Creates the single AppPreferences when this holder class is first initialized.
 */
package com.aldeto.supai.browser.common;

/**
 * AppPreferences单例的持有类。
 * 
 */
final class AppPreferencesHolder {
    static final AppPreferences instance = new AppPreferences();
}
