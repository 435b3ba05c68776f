/*
 * Click listener that reports rating level 2 through rating.raiseShowRating, passing null as the
 * first argument.
 */
package com.aldeto.supai.components;

import android.view.View;

final class RatingTwoClickListener implements View.OnClickListener {
	final Rating rating;

	RatingTwoClickListener(Rating rating) {
		this.rating = rating;
	}

	@Override
	public final void onClick(View v) {
		rating.raiseShowRating(null, 2);
	}
}
