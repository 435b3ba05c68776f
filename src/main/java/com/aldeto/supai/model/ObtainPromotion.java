/*
 * Advert request; set id and wznum before it is serialised, and leave id null when nothing is
 * cached.
 */
package com.aldeto.supai.model;

/**
 * 获取推广信息的请求: id holds the ids of the adverts already cached (null when none), wznum the
 * advert position (0 compact, 1 full).
 */
public class ObtainPromotion {
	private int[] id;
	private int wznum;

	public int[] getId() {
		return id;
	}

	public void setId(int[] id) {
		this.id = id;
	}

	public void setWznum(int wznum) {
		this.wznum = wznum;
	}
}
