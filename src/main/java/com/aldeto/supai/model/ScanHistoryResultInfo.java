/*
 * Extends ResultInfo with an array of ScannerHistory entries, stored and returned as the same
 * reference.
 */
package com.aldeto.supai.model;

public class ScanHistoryResultInfo extends ResultInfo{
	private ScannerHistory[] scannerlist;

	public ScannerHistory[] getScannerlist() {
		return scannerlist;
	}

	public void setScannerlist(ScannerHistory[] scannerlist) {
		this.scannerlist = scannerlist;
	}

}
