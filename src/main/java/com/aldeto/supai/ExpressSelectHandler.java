/*
 * Receives the messages sent on a long press and saves their Kuaidi and position into the
 * activity. The delete confirmation later reads these as the selected recent row.
 */
package com.aldeto.supai;

import android.os.Handler;
import android.os.Message;

import com.aldeto.supai.model.Kuaidi;

/**
 * 用于handler存储长按的元素
 */
final class ExpressSelectHandler extends Handler {
    final ExpressDeliveryActivity expressActivity;

    ExpressSelectHandler(ExpressDeliveryActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        expressActivity.contextKuaidi = (Kuaidi) msg.obj;
        // 记录当前的位置
        expressActivity.contextPosition = msg.arg1;
    }

}
