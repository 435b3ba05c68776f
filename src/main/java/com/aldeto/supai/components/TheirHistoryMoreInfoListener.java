/*
 * Set on the header's show-more text; a click calls history.showMoreInfo with null data.
 */
package com.aldeto.supai.components;

import android.view.View;

final class TheirHistoryMoreInfoListener implements View.OnClickListener {
	final TheirHistory history;

	TheirHistoryMoreInfoListener(TheirHistory history) {
		this.history = history;
	}

	@Override
	public final void onClick(View view) {
		history.showMoreInfo(null);
	}
}
