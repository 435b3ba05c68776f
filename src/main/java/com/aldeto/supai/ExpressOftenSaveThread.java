/*
 * Rewrites table tb_often from the activity's frequentList on a background thread. The table is
 * cleared first and then each entry is inserted. An entry that fails to insert is skipped and the
 * rest are still inserted.
 */
package com.aldeto.supai;

import com.aldeto.supai.model.Kuaidi;

/**
 * 存储常用
 */
final class ExpressOftenSaveThread extends Thread {
    final ExpressEditToggleListener owner;

    ExpressOftenSaveThread(ExpressEditToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 先删除，再插入
        owner.expressActivity.expressStore.deleteAll("tb_often");
        for (int i = 0; i < owner.expressActivity.frequentList.size(); i++) {
            Kuaidi kuaidi = owner.expressActivity.frequentList.get(i);
            try {
                owner.expressActivity.expressStore.insert("tb_often",
                        true, kuaidi);
            } catch (Exception e) {
            }
        }
    }
}
