/*
 * Describes a barcode category through its code type, a numeric type id, a display name and a
 * description text.
 */
package com.aldeto.supai.model;

/**
 * 条码类型
 * @ClassName CodeType
 */
public class CodeType {
	private int codetype;				//条码类型
	/**
	 * A bare int. Nothing maps it to typename, so whoever fills the object must set the two
	 * consistently.
	 */
	private int typeid;					//二维码类别（0－QRCODE,1－UPCB,2－EAN8,3－UPCE,4－EAN13,）
	private String typename;			//二维码类别名
	private String typeintroduce;		//二维码说明
	
	public int getCodetype() {
		return codetype;
	}
	public int getTypeid() {
		return typeid;
	}	
	public String getTypeintroduce() {
		return typeintroduce;
	}
	public String getTypename() {
		return typename;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}
	public void setTypeintroduce(String typeintroduce) {
		this.typeintroduce = typeintroduce;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
}
