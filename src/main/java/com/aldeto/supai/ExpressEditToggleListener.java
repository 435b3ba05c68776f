package com.aldeto.supai;

import android.view.View;

/**
 * 编辑列表
 */
final class ExpressEditToggleListener implements View.OnClickListener {
	final ExpressDeliveryActivity expressActivity;

	ExpressEditToggleListener(ExpressDeliveryActivity expressActivity) {
		this.expressActivity = expressActivity;
	}

	@Override
	public void onClick(View v) {
		// The button tag holds the mode: "编辑" means this click enters edit mode, so getTag must
		// not be null. loaded is true while editing; the adapter and the back button both read it.
		if (expressActivity.scanButton.getTag().toString().equals("编辑")) {
			expressActivity.containerLayout.setVisibility(View.GONE);
			expressActivity.loaded = true;
			expressActivity.scanButton.setTag("完成");
			expressActivity.scanButton
					.setBackgroundResource(R.drawable.comm_btn_bg);
			expressActivity.titleView.setText("快递编辑");
			expressActivity.listView.setAdapter(null);
			expressActivity.expandableList.setVisibility(View.VISIBLE);
		} else {
			expressActivity.containerLayout.setVisibility(View.VISIBLE);
			expressActivity.loaded = false;
			expressActivity.scanButton.setTag("编辑");
			expressActivity.scanButton
					.setBackgroundResource(R.drawable.scan_btn_bg);
			expressActivity.titleView.setText("快递查询");
			// Redraw first so the checkboxes go; the thread then writes frequentList.
			expressActivity.adapter.notifyDataSetChanged();
			// 点击完成后在单独线程中存储常用列表
			new ExpressOftenSaveThread(this).start();
		}
	}
}
