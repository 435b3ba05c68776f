/*
 * Holds one rating submission as four independent int fields: the item (infoid, read through
 * infotype), the user and the rating value.
 */
package com.aldeto.supai.model;

/**
 * 用户对商品收藏
 * @ClassName AppraiseRating
 */
public class AppraiseRating {
	private int infoid;		//应用程序序号
	private int infotype;	//条码类型 0为手机软件二维码，1为图书条码
	private int personid;	//用户序号
	/**
	 * Any int is accepted, because no bounds on the rating are checked in this class.
	 */
	private int ratingval;	//评分值
	
	public int getInfoid() {
		return infoid;
	}
	public int getInfotype() {
		return infotype;
	}
	public int getPersonid() {
		return personid;
	}
	public int getRatingval() {
		return ratingval;
	}
	public void setInfoid(int infoid) {
		this.infoid = infoid;
	}
	public void setInfotype(int infotype) {
		this.infotype = infotype;
	}
	public void setPersonid(int personid) {
		this.personid = personid;
	}
	public void setRatingval(int ratingval) {
		this.ratingval = ratingval;
	}
}
