/*
 * Row click listener that passes the Kuaidi bound when the row was drawn to the activity's
 * scanningBarCode method.
 */
package com.aldeto.supai;

import android.view.View;

import com.aldeto.supai.model.Kuaidi;

/**
 * 扫描事件
 */
final class ExpressScanClickListener implements View.OnClickListener {
    final RecentExpressAdapter adapter;
    private final Kuaidi kuaidi;

    ExpressScanClickListener(RecentExpressAdapter adapter, Kuaidi kuaidi) {
        this.adapter = adapter;
        this.kuaidi = kuaidi;
    }

    @Override
    public void onClick(View v) {
        adapter.expressActivity.scanningBarCode(kuaidi);
    }
}
