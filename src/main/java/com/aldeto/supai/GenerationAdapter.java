/*
 * Fills a grid from three parallel arrays on GenerationMainActivity. itemNames gives the count and
 * the labels, and itemBackgrounds and itemIcons give each cell's background and icon, so both must
 * hold at least itemNames.length entries. Each cell is freshly inflated, and its inner layout gets
 * a GenerationItemListener that calls the activity's action with the cell's position.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GenerationAdapter extends BaseAdapter
{

    GenerationAdapter(GenerationMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return activity.itemNames.length;
    }

    @Override
    public final Object getItem(int i)
    {
        // No item object is exposed, and getItem returns null for every position.
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        view = activity.getLayoutInflater().inflate(R.layout.sp_generation_gridview_item, null);
        LinearLayout cell = (LinearLayout)view.findViewById(R.id.gridview_item_ll);
        ImageView imageview = (ImageView)view.findViewById(R.id.gridview_item_iv_image);
        TextView textview = (TextView)view.findViewById(R.id.gridview_item_tv_text);
        cell.setBackgroundResource(activity.itemBackgrounds[i]);
        imageview.setImageResource(activity.itemIcons[i]);
        textview.setText(activity.itemNames[i]);
        // The tenth cell only shows its background
        if(i == 9)
        {
            imageview.setVisibility(View.INVISIBLE);
            textview.setVisibility(View.INVISIBLE);
        } else
        {
            // Visibility is set in both branches, so each cell's state depends only on its index.
            imageview.setVisibility(View.VISIBLE);
            textview.setVisibility(View.VISIBLE);
        }
        // The click listener sits on the inner layout, not on the grid cell itself.
        cell.setOnClickListener(new GenerationItemListener(this, i));
        return view;
    }

    final GenerationMainActivity activity;
}
