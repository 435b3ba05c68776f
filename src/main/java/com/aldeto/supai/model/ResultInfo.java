/*
 * Base reply type: subclasses add their data, and callers compare getResult with the expected
 * code, as ChatLoginTask does with 810, before using that data.
 */
package com.aldeto.supai.model;

/**
 * 服务器返回结果: result is the reply code (request code + 10 on success, negative on failure),
 * resultinfo the text to show.
 */
public class ResultInfo {

	private int result;

	private String resultinfo;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getResultInfo() {
		return resultinfo;
	}
}
