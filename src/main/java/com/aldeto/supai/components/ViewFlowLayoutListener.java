/*
 * One-shot layout callback: after a global layout it unregisters flow.globalLayoutListener and
 * restores the selection to selectedPosition.
 */
package com.aldeto.supai.components;

import android.view.ViewTreeObserver;

final class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public ViewFlowLayoutListener(ViewFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public final void onGlobalLayout() {
		flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.globalLayoutListener);
		flow.setSelection(flow.selectedPosition);
	}
	private final ViewFlow flow;
}
