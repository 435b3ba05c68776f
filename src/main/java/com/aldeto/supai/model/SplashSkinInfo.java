/*
 * Describes one splash image entry: an int version and image type code, an image string, an
 * enabled flag and begin and end dates, all set and read through plain accessors.
 */
package com.aldeto.supai.model;

public class SplashSkinInfo {
	private int version;
	private int imagetypecode;
	private String imageurl;
	private boolean isenable;
	/**
	 * Kept as raw strings; nothing here parses them or checks that begin comes before end.
	 */
	private String begindate;
	private String enddate;
	public int getVersion() {
		return version;
	}
	public int getImagetypecode() {
		return imagetypecode;
	}
	public String getImageurl() {
		return imageurl;
	}
	public boolean getIsenable() {
		return isenable;
	}
	public String getBegindate() {
		return begindate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public void setImagetypecode(int imagetypecode) {
		this.imagetypecode = imagetypecode;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public void setIsenable(boolean isenable) {
		this.isenable = isenable;
	}
	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
}
