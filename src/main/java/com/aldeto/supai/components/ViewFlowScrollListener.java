/*
 * Extends the switch callback with a four-int scroll callback and a ViewFlow setter.
 */
package com.aldeto.supai.components;

/**
 * 展示条监听
 * com.aldeto.supai.components.ViewFlowScrollListener
 */
public interface ViewFlowScrollListener extends ViewFlowSwitchListener {
	void onScrolled(int i, int j, int k, int l);

	void setViewFlow(ViewFlow viewFlow);
}
