/*
 * Wraps one RatingInfo as a ContentData subtype; the constructor stores the given reference as is,
 * null included.
 */
package com.aldeto.supai.model;

public class RatingData extends ContentData{

	private RatingInfo ratingInfo;
	
	public RatingData(RatingInfo ratingInfo) {
		this.ratingInfo = ratingInfo;
	}

	public RatingInfo getRatingInfo() {
		return ratingInfo;
	}

	public void setRatingInfo(RatingInfo ratingInfo) {
		this.ratingInfo = ratingInfo;
	}
    
}
