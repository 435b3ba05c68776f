/*
 * Back button of the express screen. Outside edit mode it finishes the activity. In edit mode it
 * only leaves edit mode: it restores the container, the edit button's tag and background and the
 * title, then redraws the list.
 */
package com.aldeto.supai;

import android.view.View;

/**
 * 返回
 */
final class ExpressBackClickListener implements View.OnClickListener {
    final ExpressDeliveryActivity expressActivity;

    ExpressBackClickListener(ExpressDeliveryActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    @Override
    public void onClick(View v) {
        if (!expressActivity.editing) {
            expressActivity.finish();
        } else {
            expressActivity.editing = false;
            expressActivity.containerLayout.setVisibility(View.VISIBLE);
            expressActivity.editButton.setTag("编辑");
            expressActivity.editButton.setBackgroundResource(R.drawable.scan_btn_bg);
            expressActivity.titleView.setText("快递查询");
            expressActivity.adapter.notifyDataSetChanged();
        }
    }
}
