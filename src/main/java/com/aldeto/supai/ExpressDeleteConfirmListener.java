package com.aldeto.supai;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 快递公司删除对话框
 */
final class ExpressDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ExpressDeliveryActivity expressActivity;

    ExpressDeleteConfirmListener(ExpressDeliveryActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    /**
     * Acts on contextKuaidi and contextPosition left by the last long press. The row leaves
     * tb_recently first, then recentList by position. Any exception is dropped with no message.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (expressActivity.contextKuaidi != null) {
                expressActivity.expressStore.delete("tb_recently",
                        expressActivity.contextKuaidi);
                Toast.makeText(expressActivity,
                        "已删除" + expressActivity.contextKuaidi.getName(),
                        Toast.LENGTH_SHORT).show();
                expressActivity.recentList.remove(expressActivity.contextPosition);
                expressActivity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
