/*
 * Flips the preference's checkbox on click: it is cleared only when the preference is checked and
 * the box is enabled, and set in every other case.
 */
package com.aldeto.supai.components;

import android.view.View;

final class CheckBoxToggleListener implements View.OnClickListener {
	final MyCheckBoxPreference preference;

	CheckBoxToggleListener(MyCheckBoxPreference preference) {
		this.preference = preference;
	}

	@Override
	public final void onClick(View v) {
		if (preference.isChecked() && preference.checkBox.isEnabled()) {
			preference.checkBox.setChecked(false);
		} else {
			preference.checkBox.setChecked(true);
		}
	}
}
