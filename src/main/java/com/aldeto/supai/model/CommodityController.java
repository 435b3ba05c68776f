/*
 * Declares three commodity operations that each return an int. The last one takes a CommodityInfo
 * and an int.
 */
package com.aldeto.supai.model;

/**
 * 管理扫描获取到的产品
 */
public interface CommodityController{
	int  displayCommodity();
	int searchCommodity();
	int searchCommodityHandler(CommodityInfo cmdtInfo, int typeQuery);
}
