/*
 * Holds two ints, version and platformtypecode, each 0 until set, with plain getters and setters
 * and no checks.
 */
package com.aldeto.supai.model;

public class SplashInfo {
	private int version;
	private int platformtypecode;
	public int getVersion() {
		return version;
	}
	public int getPlatformtypecode() {
		return platformtypecode;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public void setPlatformtypecode(int platformtypecode) {
		this.platformtypecode = platformtypecode;
	}
}
