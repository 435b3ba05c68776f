/*
 * Extends ResultInfo with the payload of a commodity lookup: one CommodityInfo, arrays of
 * CommentInfo and ScannerHistory, and two display flags.
 */
package com.aldeto.supai.model;

public class CommodityResultInfo extends ResultInfo {

	private CommodityInfo commodityinfo;

	/**
	 * Both arrays are stored and returned as the same references, so editing a returned array
	 * edits this object's data; an unset array is null, not empty.
	 */
	private CommentInfo[] commentinfo;
	private ScannerHistory[] scannerhistory;
	/**
	 * Both booleans are false until their setters run.
	 */
	private boolean isshowimage;
	private boolean isshowprice;

	public CommentInfo[] getCommentinfo() {
		return commentinfo;
	}

	public CommodityInfo getCommodityinfo() {
		return commodityinfo;
	}

	public ScannerHistory[] getScannerhistory() {
		return scannerhistory;
	}

	public boolean isIsshowimage() {
		return isshowimage;
	}

	public boolean isIsshowprice() {
		return isshowprice;
	}

	public void setCommentinfo(CommentInfo[] commentinfo) {
		this.commentinfo = commentinfo;
	}

	public void setCommodityinfo(CommodityInfo commodityinfo) {
		this.commodityinfo = commodityinfo;
	}

	public void setIsshowimage(boolean isshowimage) {
		this.isshowimage = isshowimage;
	}

	public void setIsshowprice(boolean isshowprice) {
		this.isshowprice = isshowprice;
	}

	public void setScannerhistory(ScannerHistory[] scannerhistory) {
		this.scannerhistory = scannerhistory;
	}

}
