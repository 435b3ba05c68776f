package com.aldeto.supai.control;

import com.aldeto.supai.model.RatingInfo;

/**
 * 评分点击回调，data为所选等级（0、1、2）
 */
public interface RatingListener {

	public abstract void onRating(RatingInfo ratingInfo, Object data);

}
