/*
 * Click listener that TheirHistory sets on each row's nickname; it keeps a reference to that view.
 */
package com.aldeto.supai.components;

import android.view.View;

final class TheirHistoryEntryListener implements View.OnClickListener {
	final TheirHistory history;

	TheirHistoryEntryListener(TheirHistory history) {
		this.history = history;
	}

	@Override
	public final void onClick(View view) {
	}
}
