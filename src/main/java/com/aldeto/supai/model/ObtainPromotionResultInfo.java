/*
 * ResultInfo subclass carrying an array of PromotionContentInfo, an int type and a long refresh
 * interval.
 */
package com.aldeto.supai.model;

public class ObtainPromotionResultInfo extends ResultInfo {
	
	private PromotionContentInfo[] promotioncontentinfo;
	private int type;
	/**
	 * No unit or range is enforced here; this reads 0 until set, and the array reads null until
	 * set.
	 */
	private long refreshinterval;
	
	public PromotionContentInfo[] getPromotioncontentInfo() {
		return promotioncontentinfo;
	}
	public long getRefreshinterval() {
		return refreshinterval;
	}
	public int getType() {
		return type;
	}
	public void setPromotioncontentInfo(
			PromotionContentInfo[] promotioncontentinfo) {
		this.promotioncontentinfo = promotioncontentinfo;
	}
	public void setRefreshinterval(long refreshinterval) {
		this.refreshinterval = refreshinterval;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
	
}
