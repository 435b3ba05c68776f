/*
 * Stores the skin number under "theme" in a private preferences file; getTheme is static, so
 * reading it needs no instance.
 */
package com.aldeto.supai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 皮肤管理: keeps the chosen home skin (0 old, 1 red, 2 black) in the "SupaiApp" preferences.
 */
public class ThemeManager {

	private static final String PREFS = "SupaiApp";

	private static final String KEY = "theme";

	public ThemeManager(Context context) {
	}

	public void setTheme(Context context, int theme) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putInt(KEY, theme);
		// commit writes before it returns, so a getTheme right after sees the new value.
		editor.commit();
	}

	/**
	 * 0 (the old skin) until a skin is chosen.
	 */
	public static int getTheme(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 0);
	}
}
