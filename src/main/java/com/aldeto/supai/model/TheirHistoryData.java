/*
 * A ContentData subtype carrying an array of ScannerHistory pairs, stored and returned without
 * copying.
 */
package com.aldeto.supai.model;

public class TheirHistoryData extends ContentData {
	private ScannerHistory[] scannerHistory;

	public ScannerHistory[] getScannerHistory() {
		return scannerHistory;
	}

	public void setScannerHistory(ScannerHistory[] scannerHistory) {
		this.scannerHistory = scannerHistory;
	}
	
	
}
