/*
 * Extends ResultInfo with three plain fields: an array of ApplicationInfo records, a nested
 * ObtainPromotionResultInfo and an int phone type. None of them is checked.
 */
package com.aldeto.supai.model;

/**
 * 返回请求结果信息
 * @ClassName ApplicationResultInfo
 */
public class ApplicationResultInfo extends ResultInfo {
	private ApplicationInfo[] applicationinfos;
	private ObtainPromotionResultInfo opri;    //推广测试
	/**
	 * No range is enforced, and the value is 0 until setType is called.
	 */
	private int type;	//用户手机类型

	public ApplicationInfo[] getApplicationinfos() {
		return applicationinfos;
	}

	public ObtainPromotionResultInfo getOpri() {
		return opri;
	}

	public int getType() {
		return type;
	}

	public void setApplicationinfos(ApplicationInfo[] applicationinfos) {
		this.applicationinfos = applicationinfos;
	}

	public void setOpri(ObtainPromotionResultInfo opri) {
		this.opri = opri;
	}

	public void setType(int type) {
		this.type = type;
	}
}
