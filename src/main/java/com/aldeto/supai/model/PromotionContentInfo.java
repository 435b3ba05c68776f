/*
 * Holds one promotion entry as plain mutable state: an int id and weight plus five string fields
 * (image, imageurl, promotiontext, promotionurl and tag), each read and written through a matching
 * getter and setter with no checks or conversion.
 */
package com.aldeto.supai.model;

public class PromotionContentInfo {
	private int id;
	private String image;
	private String imageurl;
	private String promotiontext;
	private String promotionurl;
	private String tag;
	/**
	 * A primitive int, so it reads as 0 until setWeight is called; nothing in this class compares
	 * or sorts entries by it.
	 */
	private int weight;
	public int getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getImageurl() {
		return imageurl;
	}
	public String getPromotiontext() {
		return promotiontext;
	}
	public String getPromotionurl() {
		return promotionurl;
	}
	public String getTag() {
		return tag;
	}
	public int getWeight() {
		return weight;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public void setPromotiontext(String promotiontext) {
		this.promotiontext = promotiontext;
	}
	public void setPromotionurl(String promotionurl) {
		this.promotionurl = promotionurl;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
}
