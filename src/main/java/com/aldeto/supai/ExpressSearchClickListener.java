/*
 * Runs a company search from the search box. Blank input brings back the grouped expandable list.
 * Any other text fills the flat listView with the fuzzy matches from expressStore and hides the
 * grouped list.
 */
package com.aldeto.supai;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.control.ExpressAdapter;
import com.aldeto.supai.model.Kuaidi;

import java.util.List;

/**
 * 快递公司搜索事件
 */
final class ExpressSearchClickListener implements View.OnClickListener {
    final ExpressDeliveryActivity expressActivity;

    ExpressSearchClickListener(ExpressDeliveryActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed before the check, so spaces alone count as blank. This path also
        // leaves edit mode and clears the edit button's text.
        if (TextUtils.isEmpty(expressActivity.searchInput.getText().toString()
                .trim())) {
            expressActivity.containerLayout.setVisibility(View.VISIBLE);
            expressActivity.expandableList.setVisibility(View.VISIBLE);
            expressActivity.editing = false;
            expressActivity.editButton.setText("");
            expressActivity.titleView.setText("快递查询");
            expressActivity.listView.setAdapter(null);
        } else {
            List<Kuaidi> searchList = expressActivity.expressStore
                    .queryBlur(expressActivity.searchInput.getText().toString()
                            .trim());
            // An empty result shows the toast and still installs an empty adapter, so earlier
            // matches are cleared from the list.
            if(searchList.size() == 0) {
                Toast.makeText(expressActivity, "没有找到符合条件的快递公司",
                        Toast.LENGTH_LONG).show();
            }
            expressActivity.expandableList.setVisibility(View.GONE);
            ExpressAdapter adapter = new ExpressAdapter(searchList,
                    expressActivity);
            expressActivity.listView.setAdapter(adapter);
        }
    }
}
