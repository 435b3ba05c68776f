/*
 * Holds one commodity record as plain mutable properties: a CodeType, a long id, many String
 * fields and a nested CommodityAdditionalInfo. Each is reached through a matching getter and
 * setter, with no checks or conversion. No constructor sets anything, so the strings, ctype and
 * the nested object start as null and cid starts at 0 until a setter runs. CommodityResultInfo
 * carries one of these as its commodityinfo.
 */
package com.aldeto.supai.model;

public class CommodityInfo {

	private CodeType ctype;
	private String cbarcode;
	private String cmanufacturer;
	private String cname;
	private String cspec;
	private String cunit;
	private String cintroduct;
	private String cproductionaddress;
	/**
	 * The price fields are kept as String, not as numbers, so any parsing, comparison or
	 * formatting of a price falls to the caller; the setters store whatever text they get, null
	 * included.
	 */
	private String cprice;
	private String cretprice;
	private String crefprice;
	private String cmanufacturerintro;
	/**
	 * This is the only primitive field, so it reads 0 rather than null until setCid is called.
	 */
	private long cid;
	private String cpinyin;
	private String cthumbnail;
	/**
	 * cthumbnail and cthumbnailurl are separate Strings set on their own; nothing here keeps the
	 * two in step.
	 */
	private String cthumbnailurl;
	/**
	 * Held by reference, so getCommodityadditionalinfo returns the very object that was set, and
	 * changes made through it show up in this record.
	 */
	private CommodityAdditionalInfo commodityadditionalinfo;

	public String getCbarcode() {
		return cbarcode;
	}

	public long getCid() {
		return cid;
	}

	public String getCintroduct() {
		return cintroduct;
	}

	public String getCmanufacturer() {
		return cmanufacturer;
	}

	public String getCmanufacturerintro() {
		return cmanufacturerintro;
	}

	public String getCname() {
		return cname;
	}
	
	public CommodityAdditionalInfo getCommodityadditionalinfo() {
		return commodityadditionalinfo;
	}

	public String getCpinyin() {
		return cpinyin;
	}

	public String getCprice() {
		return cprice;
	}

	public String getCproductionaddress() {
		return cproductionaddress;
	}

	public String getCrefprice() {
		return crefprice;
	}

	public String getCretprice() {
		return cretprice;
	}

	public String getCspec() {
		return cspec;
	}

	public String getCthumbnail() {
		return cthumbnail;
	}

	public String getCthumbnailurl() {
		return cthumbnailurl;
	}

	public CodeType getCtype() {
		return ctype;
	}

	public String getCunit() {
		return cunit;
	}

	public void setCbarcode(String cbarcode) {
		this.cbarcode = cbarcode;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public void setCintroduct(String cintroduct) {
		this.cintroduct = cintroduct;
	}

	public void setCmanufacturer(String cmanufacturer) {
		this.cmanufacturer = cmanufacturer;
	}

	public void setCmanufacturerintro(String cmanufacturerintro) {
		this.cmanufacturerintro = cmanufacturerintro;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}
	
	/**
	 * Replaces the nested object outright; passing null clears it.
	 */
	public void setCommodityadditionalinfo(
			CommodityAdditionalInfo commodityadditionalinfo) {
		this.commodityadditionalinfo = commodityadditionalinfo;
	}

	public void setCpinyin(String cpinyin) {
		this.cpinyin = cpinyin;
	}

	public void setCprice(String cprice) {
		this.cprice = cprice;
	}

	public void setCproductionaddress(String cproductionaddress) {
		this.cproductionaddress = cproductionaddress;
	}

	public void setCrefprice(String crefprice) {
		this.crefprice = crefprice;
	}

	public void setCretprice(String cretprice) {
		this.cretprice = cretprice;
	}

	public void setCspec(String cspec) {
		this.cspec = cspec;
	}

	public void setCthumbnail(String cthumbnail) {
		this.cthumbnail = cthumbnail;
	}

	public void setCthumbnailurl(String cthumbnailurl) {
		this.cthumbnailurl = cthumbnailurl;
	}

	public void setCtype(CodeType ctype) {
		this.ctype = ctype;
	}

	public void setCunit(String cunit) {
		this.cunit = cunit;
	}

}
