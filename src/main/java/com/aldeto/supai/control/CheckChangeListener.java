package com.aldeto.supai.control;

import android.widget.CompoundButton;

/**
 * 设置项复选框状态改变的回调
 */
public interface CheckChangeListener {

	void onCheckedChanged(CompoundButton checkbox, boolean isChecked);
}
