/*
 * Binds one result-screen button to its position, so a click calls the shared handler's
 * handleButtonPress with that index.
 */
package com.aldeto.barcode;

import android.view.View;

import com.aldeto.barcode.result.ResultHandler;

/**
 * 结果页按钮：交给结果类型的处理器
 */
final class ResultButtonListener implements View.OnClickListener {

	private final ResultHandler handler;
	private final int index;

	ResultButtonListener(ResultHandler handler, int index) {
		this.handler = handler;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		handler.handleButtonPress(index);
	}
}
