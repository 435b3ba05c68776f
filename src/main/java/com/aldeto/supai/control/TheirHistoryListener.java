package com.aldeto.supai.control;

import com.aldeto.supai.model.ScannerHistory;

/**
 * 他人扫描记录中点击某条记录的回调
 */
public interface TheirHistoryListener {

	public abstract void onTheirHistory(ScannerHistory scannerHistory, Object data);

}
