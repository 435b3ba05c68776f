/*
 * Handles a click by closing MainActivity's arc menu through ArcMenuOut, and does nothing when
 * arcMenuOpen is false.
 */
package com.aldeto.supai;

import android.view.View;

final class ArcMenuToggleListener implements android.view.View.OnClickListener {

	ArcMenuToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {		
		if (activity.arcMenuOpen) { // 菜单打开状态
			activity.ArcMenuOut();
		}
	}

	final MainActivity activity;
}
