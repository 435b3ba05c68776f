/*
 * Wraps a single CommodityInfo reference, null until set, with no other data.
 */
package com.aldeto.supai.model;

public class CommodityFeedbackInfo {
    private CommodityInfo commodityinfo;

	public CommodityInfo getCommodityinfo() {
		return commodityinfo;
	}

	public void setCommodityinfo(CommodityInfo commodityinfo) {
		this.commodityinfo = commodityinfo;
	}
}
