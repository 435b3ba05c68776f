/*
 * Parsed result of a parcel query; it and its KuaidiData records are all Serializable, so the
 * whole result can be serialised as one object.
 */
package com.aldeto.supai.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 快递查询结果: 状态、快递公司、单号与跟踪记录
 */
@SuppressWarnings("serial")
public class KuaidiInfo implements Serializable {

	private String status;
	private String expTextName;
	private String mailNo;
	/**
	 * Starts empty, so a result built without records still gives a list to iterate.
	 */
	private Vector<KuaidiData> data = new Vector<KuaidiData>();

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExpTextName() {
		return expTextName;
	}

	public String getMailNo() {
		return mailNo;
	}

	public Vector<KuaidiData> getData() {
		return data;
	}
}
