/*
 * Serializable because KuaidiInfo, which keeps these records in a Vector, is Serializable too.
 */
package com.aldeto.supai.model;

import java.io.Serializable;

/**
 * 快递跟踪记录: 时间与内容
 */
@SuppressWarnings("serial")
public class KuaidiData implements Serializable {

	private String time;
	private String context;

	public String getTime() {
		return time;
	}

	public String getContext() {
		return context;
	}
}
