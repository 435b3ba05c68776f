/*
 * Checked exception that carries only a message, for express-related failures.
 */
package com.aldeto.supai.control;

/**
 * 快递异常
 */
@SuppressWarnings("serial")
public final class ExpressException extends Exception {

	public ExpressException(String detailMessage) {
		super(detailMessage);
	}

}
