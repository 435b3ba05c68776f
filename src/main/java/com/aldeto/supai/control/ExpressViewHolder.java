/*
 * Holds one express row's name and edit-icon views, so ExpressAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.aldeto.supai.control;

import android.widget.ImageView;
import android.widget.TextView;

final class ExpressViewHolder {
	/**
	 * 快递列表适配器
	 */
	final ExpressAdapter adapter;

	/**
	 * 快递名字
	 */
	TextView nameView;
	/**
	 * 编辑图标
	 */
	ImageView editIcon;
	
	/**
	 * 构造方法
	 * @param adapter	快递列表适配器
	 */
	ExpressViewHolder(ExpressAdapter adapter) {
		this.adapter = adapter;
	}
	
}
