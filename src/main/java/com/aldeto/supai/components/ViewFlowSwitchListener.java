package com.aldeto.supai.components;

import android.view.View;

/**
 * ViewFlow切换监听
 * 用于监听
 * com.aldeto.supai.components.ViewFlowSwitchListener
 */
public interface ViewFlowSwitchListener {
	// 可以用到对于切换页后的操作
	void onSwitched(View view, int position);
}
