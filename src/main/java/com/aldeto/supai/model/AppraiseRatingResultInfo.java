/*
 * Wraps a single RatingInfo on top of the shared ResultInfo fields. The rating stays null until it
 * is set.
 */
package com.aldeto.supai.model;

/**
 * 用户收藏返回结果类
 * @ClassName AppraiseRatingResultInfo
 */
public class AppraiseRatingResultInfo extends ResultInfo {
	private RatingInfo ratinginfo;

	public RatingInfo getRatinginfo() {
		return ratinginfo;
	}

	public void setRatinginfo(RatingInfo ratinginfo) {
		this.ratinginfo = ratinginfo;
	}
}
