/*
 * Plain holder for the two identity strings; nothing here reads them from the phone, so callers
 * fill both before sending.
 */
package com.aldeto.supai.model;

/**
 * 手机身份: the IMEI and IMSI that the phone login sends.
 */
public class PhoneIdentity {
	private String imei;
	private String imsi;

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
}
