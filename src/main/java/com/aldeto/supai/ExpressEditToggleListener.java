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
		// not be null. editing is true in edit mode; the adapter and the back button both read it.
		if (expressActivity.editButton.getTag().toString().equals("编辑")) {
			expressActivity.containerLayout.setVisibility(View.GONE);
			expressActivity.editing = true;
			expressActivity.editButton.setTag("完成");
			expressActivity.editButton
					.setBackgroundResource(R.drawable.comm_btn_bg);
			expressActivity.titleView.setText("快递编辑");
			expressActivity.listView.setAdapter(null);
			expressActivity.expandableList.setVisibility(View.VISIBLE);
		} else {
			expressActivity.containerLayout.setVisibility(View.VISIBLE);
			expressActivity.editing = false;
			expressActivity.editButton.setTag("编辑");
			expressActivity.editButton
					.setBackgroundResource(R.drawable.scan_btn_bg);
			expressActivity.titleView.setText("快递查询");
			// Redraw first so the checkboxes go; the thread then writes frequentList.
			expressActivity.adapter.notifyDataSetChanged();
			// 点击完成后在单独线程中存储常用列表
			new ExpressOftenSaveThread(this).start();
		}
	}
}
