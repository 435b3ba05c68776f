/*
 * Click listener for a row's edit icon. It asks the adapter's activity to open the edit dialog for
 * the Kuaidi bound when the row was drawn.
 */
package com.aldeto.supai;

import android.view.View;

import com.aldeto.supai.model.Kuaidi;

/**
 * 编辑事件
 */
final class ExpressEditClickListener implements View.OnClickListener {
    final RecentExpressAdapter adapter;
    private final Kuaidi kuaidi;

    ExpressEditClickListener(RecentExpressAdapter adapter, Kuaidi kuaidi) {
        this.adapter = adapter;
        this.kuaidi = kuaidi;
    }

    @Override
    public void onClick(View v) {
        adapter.expressActivity.showEditDialog(kuaidi);
    }
}
