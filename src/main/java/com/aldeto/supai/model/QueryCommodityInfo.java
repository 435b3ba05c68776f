/*
 * Write-only lookup request: set userid and ccode, then serialise it; an unset userid stays 0.
 */
package com.aldeto.supai.model;

/**
 * 商品查询请求：用户序号与商品条码
 * @ClassName QueryCommodityInfo
 */
public class QueryCommodityInfo {
	private int userid;		//用户序号
	private String ccode;	//商品条码

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
}
