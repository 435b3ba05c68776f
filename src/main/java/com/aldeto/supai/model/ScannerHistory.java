/*
 * Pairs one CodeHistory with one UserInfo; ScanHistoryResultInfo and TheirHistoryData both carry
 * arrays of these pairs.
 */
package com.aldeto.supai.model;

public class ScannerHistory {
	private CodeHistory codehistory;
	private UserInfo userinfo;
	public CodeHistory getCodehistory() {
		return codehistory;
	}
	public UserInfo getUserinfo() {
		return userinfo;
	}
	public void setCodehistory(CodeHistory codehistory) {
		this.codehistory = codehistory;
	}
	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
	
}
