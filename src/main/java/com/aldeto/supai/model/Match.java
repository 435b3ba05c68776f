/*
 * Plain rule holder; nothing here compiles the expression or checks that cmd is 1, 2 or 3, so
 * callers must handle other values.
 */
package com.aldeto.supai.model;

/**
 * 二维码匹配规则: match is a regular expression for the scanned text, cmd what to do on a match
 * (1 add the scan parameters to the link, 2 look the code up on the server, 3 train ticket).
 */
public class Match {
	private String match;
	private int cmd;

	public String getMatch() {
		return match;
	}

	public void setMatch(String match) {
		this.match = match;
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}
}
