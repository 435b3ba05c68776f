/*
 * Drives auto-scrolling: each message moves the flow one page, so with 3 children page 2 wraps to
 * 0, and then it schedules the next message after autoScrollDelay.
 */
package com.aldeto.supai.components;

import android.os.Handler;
import android.os.Message;

final class ViewFlowAutoScrollHandler extends Handler {
	public ViewFlowAutoScrollHandler(ViewFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public final void handleMessage(Message message) {
		// With zero children the modulo throws; the exception is swallowed and no next message is
		// sent, so auto-scrolling stops.
		try {
			flow.scrollToChild((flow.currentPage + 1) % flow.getChildCount());
			sendMessageDelayed(flow.autoScrollHandler.obtainMessage(0), flow.autoScrollDelay);
		} catch (Exception ex) {
		
		}
	}

	private final ViewFlow flow;
}
