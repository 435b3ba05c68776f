/*
 * Read by ScanUtils.setParameter from the "Parament" preference; when para is null or empty, no
 * extra parameter is appended.
 */
package com.aldeto.supai.model;

/**
 * One parameter of the code service: its name (para) and value.
 */
public class Parament {
	private String para;
	private String value;

	public String getPara() {
		return para;
	}

	public void setPara(String para) {
		this.para = para;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
