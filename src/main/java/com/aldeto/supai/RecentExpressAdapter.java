/*
 * Feeds the activity's grouped company lists to an expandable list, taking group i's children from
 * groups.get(i) and its title from sectionTitles. The title decides how rows behave: 最近 rows get a
 * date label and a long-press context menu, 常用 rows start checked in edit mode, and rows in other
 * groups hide their box when the company is already frequent. The activity's editing flag switches
 * rows between two modes. In edit mode, clicks toggle check boxes that update frequentList; in
 * normal mode, clicks start a query and the icon opens the edit dialog.
 */
package com.aldeto.supai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.model.Kuaidi;
import com.aldeto.supai.utils.CommonUtils;

import java.util.List;

/**
 * 最近使用、常用快递公司列表适配器
 */
final class RecentExpressAdapter extends BaseExpandableListAdapter {
    /**
     * Activity whose groups, sectionTitles, frequentList, editing flag and inflater this adapter
     * reads on every call.
     */
    final ExpressDeliveryActivity expressActivity;

    RecentExpressAdapter(ExpressDeliveryActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expressActivity.groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child positions within their group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each redraw
        // creates fresh views and listeners.
        LinearLayout layout = (LinearLayout) expressActivity.inflater.inflate(
                R.layout.list_item, null, false);
        final Kuaidi kuaidi = (Kuaidi) this.getChild(groupPosition,
                childPosition);
        // 判断是否是空公司
        if (CommonUtils.isEmpty(kuaidi.getName())) {
            // A company with an empty name produces a null row view.
            return null;
        }
        final TextView text1 = (TextView) layout
                .findViewById(R.id.gridview_textview);
        // 仅在"最近"组中显示的标签
        final TextView labelView = (TextView) layout
                .findViewById(R.id.tv_express_item_date);
        text1.setText(kuaidi.getName());
        // 图标
        final ImageView icon = (ImageView) layout.findViewById(R.id.btn_del);

        // checkBox
        CheckBox check = (CheckBox) layout.findViewById(R.id.ItemCheckBox);
        // 编辑按钮
        final ImageView trImg = (ImageView) layout
                .findViewById(R.id.btn_del);
        // 是否需要设置复选按钮
        if (expressActivity.editing) {
            // icon and trImg are the same btn_del view, so hiding icon here also hides the edit
            // button in edit mode.
            check.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            // 默认勾选
            if (this.getGroup(groupPosition).equals("常用")) {
                // 常用 rows start checked. No listener is attached to the new box yet, so this call
                // does not add to frequentList.
                check.setChecked(true);
            } else if (this.getGroup(groupPosition).equals("最近")) {
                // 最近组不显示复选框
                check.setVisibility(View.GONE);
                labelView.setVisibility(View.VISIBLE);
            } else {
                // 避免与常用有重复
                for (int j = 0; j < expressActivity.frequentList.size(); j++) {
                    // The row's name is compared with every frequent entry. A company already in
                    // frequentList loses its box, so it cannot be added again from another group.
                    if (kuaidi.getName().equals(
                            expressActivity.frequentList.get(j)
                                    .getName())) {
                        // 与常用重复的元素不参与选择
                        check.setVisibility(View.GONE);
                    }
                }
            }
            // 设复选事件
            layout.setOnClickListener(new CheckBoxToggleListener(this, check));
        } else {
            // 长按事件
            if (this.getGroup(groupPosition).equals("最近")) {
                // Only 最近 rows get the date label, a context menu and the long-press listener that
                // records which row the menu acts on.
                labelView.setVisibility(View.VISIBLE);
                // 注册长按Context
                expressActivity.registerForContextMenu(layout);
                check.setVisibility(View.GONE);
                // This unchecking also runs before the listener is attached, so it leaves
                // frequentList unchanged.
                check.setChecked(false);
                layout.setOnLongClickListener(new ExpressLongClickListener(
                        this, kuaidi, childPosition));
            }
            // 启动查单
            layout.setOnClickListener(new ExpressScanClickListener(this,
                    kuaidi));
            // 启动编辑界面
            trImg.setOnClickListener(new ExpressEditClickListener(this,
                    kuaidi));
        }
        // 设置复选监听器
        List<Kuaidi> kuaidiList = expressActivity.groups.get(groupPosition);
        // The check listener is attached in both modes and after every setChecked call above, so
        // only later toggles change frequentList.
        check.setOnCheckedChangeListener(new ExpressCheckChangeListener(this,
                groupPosition, kuaidiList, childPosition));
        return layout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group and child counts come straight from groups, so sectionTitles can be shorter than
        // groups; getGroup fills those missing titles with 其他.
        return expressActivity.groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns sectionTitles.get(groupPosition) when the index is below the list size. For
        // example, with 2 titles, group 2 and every later group are titled 其他.
        for (int i = 0; i < expressActivity.sectionTitles.size(); i++) {
            if (i == groupPosition) {
                return expressActivity.sectionTitles.get(i);
            }
        }
        return "其他";
    }

    @Override
    public int getGroupCount() {
        return expressActivity.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Expands group 0 each time a header is drawn, so the recent group is reopened whenever
        // headers are redrawn.
        expressActivity.expandableList.expandGroup(0);
        // Group headers are also inflated fresh on every call.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(
                expressActivity).inflate(R.layout.group_item, null);
        ImageView btnSection = (ImageView) layout
                .findViewById(R.id.btn_section);
        if (isExpanded) {
            btnSection.setImageResource(R.drawable.collapse);
        } else {
            btnSection.setImageResource(R.drawable.expand);
        }
        // 图标
        ImageView gridview_Img = (ImageView) layout
                .findViewById(R.id.gridview_Img);
        TextView group_title = (TextView) layout
                .findViewById(R.id.group_title);
        // 设置标题文本
        group_title.setText(this.getGroup(groupPosition).toString());
        // 设置每个组的图标
        if (groupPosition == 0) {
            // Icons are chosen by index, not by title. Group 0 gets the recent icon and group 1
            // the often icon, while groups from index 2 on get a background behind the title
            // instead.
            gridview_Img.setImageResource(R.drawable.recently);
            gridview_Img.setVisibility(View.VISIBLE);
        } else if (groupPosition == 1) {
            gridview_Img.setImageResource(R.drawable.often);
            gridview_Img.setVisibility(View.VISIBLE);
        } else if (groupPosition > 1) {
            group_title.setBackgroundResource(R.drawable.all_name_back);
        }
        return layout;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
