/*
 * On a long press of a recent row, sends the row's Kuaidi and position to the activity's handler,
 * which stores them as the target of the context menu. Returning false leaves the press
 * unconsumed, so the registered context menu still opens.
 */
package com.aldeto.supai;

import android.os.Message;
import android.view.View;

import com.aldeto.supai.model.Kuaidi;

/**
 * 长按响应事件
 */
final class ExpressLongClickListener implements View.OnLongClickListener {
    final RecentExpressAdapter adapter;

    private final Kuaidi kuaidi;
    private final int position;

    ExpressLongClickListener(RecentExpressAdapter adapter, Kuaidi kuaidi,
                             int position) {
        this.adapter = adapter;
        this.kuaidi = kuaidi;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        Message handlerMsg = new Message();
        handlerMsg.obj = kuaidi;
        // 记录当前的位置
        handlerMsg.arg1 = position;
        adapter.expressActivity.handler.sendMessage(handlerMsg);
        return false;
    }
}
