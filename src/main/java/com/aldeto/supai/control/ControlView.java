package com.aldeto.supai.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aldeto.supai.model.ContentData;

/**
 * 数据控件基类：保存绑定的数据，由子类在initControl中生成界面
 */
public abstract class ControlView extends LinearLayout {

	private ContentData data;

	public ControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContentData getData() {
		return data;
	}

	/**
	 * 只保存数据，子类自行调用initControl
	 */
	public void setData(ContentData data) {
		this.data = data;
	}

	public abstract void initControl();

}
