/*
 * Keeps the activity's frequentList in step with the check boxes drawn in edit mode. Checking a
 * row adds its Kuaidi, unchecking removes it, and the list is redrawn afterwards. Each listener is
 * fixed at bind time to one group index, that group's list and one child index.
 */
package com.aldeto.supai;

import android.widget.CompoundButton;

import com.aldeto.supai.model.Kuaidi;

import java.util.List;

/**
 * 复选框改变事件
 */
final class ExpressCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final RecentExpressAdapter adapter;
    private final List<Kuaidi> kuaidiList;
    private final int childPosition;
    private final int groupPosition;

    ExpressCheckChangeListener(RecentExpressAdapter adapter,
                               int groupPosition, List<Kuaidi> kuaidiList, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.kuaidiList = kuaidiList;
        this.childPosition = childPosition;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // A row from any group other than 常用 is tagged with group 常用 before it is added, so the
        // added entry carries the frequent mark.
        if (isChecked) {
            if (adapter.getGroup(groupPosition).equals("常用")) {
                adapter.expressActivity.frequentList.add(kuaidiList
                        .get(childPosition));
            } else {
                // 加入常用列表时附加常用标记
                kuaidiList.get(childPosition).setGroup("常用");
                adapter.expressActivity.frequentList.add(kuaidiList
                        .get(childPosition));
            }
        } else {
            // 取消勾选时从常用列表中删除
            if (adapter.getGroup(groupPosition).equals("常用")) {
                adapter.expressActivity.frequentList.remove(kuaidiList
                        .get(childPosition));
            } else {
                adapter.expressActivity.frequentList.remove(kuaidiList
                        .get(childPosition));
            }
        }
        // Redrawing inflates every row again, so each check box gets a new listener that is bound
        // to the current lists.
        adapter.expressActivity.adapter.notifyDataSetChanged();
    }
}
