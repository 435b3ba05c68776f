/*
 * Click listener for the zero rating; it calls rating.raiseShowRating with null and level 0, as
 * the level one and two listeners do.
 */
package com.aldeto.supai.components;

import android.view.View;

/**
 * 等级为0的点按监听
 * com.aldeto.supai.components.RatingZeroClickListener
 */
final class RatingZeroClickListener implements View.OnClickListener {
	final Rating rating;

	RatingZeroClickListener(Rating rating) {
		this.rating = rating;
	}

	@Override
	public final void onClick(View v) {
		rating.raiseShowRating(null, 0);
	}
}
