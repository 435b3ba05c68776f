package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Grid adapter sized by itemNames.length. itemBackgrounds and itemIcons must be at least that
 * long, or getView throws.
 */
final class GenerationAdapter extends BaseAdapter
{

    private GenerationAdapter(GenerationMainActivity generationmainactivity)
    {
        activity = generationmainactivity;
    }

    /**
     * The byte parameter is ignored. It only selects this constructor.
     */
    GenerationAdapter(GenerationMainActivity generationmainactivity, byte byte0)
    {
        this(generationmainactivity);
    }

    @Override
    public final int getCount()
    {
        return activity.itemNames.length;
    }

    @Override
    public final Object getItem(int i)
    {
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
        // A new cell is inflated on every call, and the recycled view argument is discarded.
        view = activity.getLayoutInflater().inflate(0x7f030046, null);
        viewgroup = (LinearLayout)view.findViewById(0x7f08011b);
        ImageView imageview = (ImageView)view.findViewById(0x7f08011c);
        TextView textview = (TextView)view.findViewById(0x7f08011d);
        viewgroup.setBackgroundResource(activity.itemBackgrounds[i]);
        imageview.setImageResource(activity.itemIcons[i]);
        textview.setText(activity.itemNames[i]);
        // The tenth cell only shows its background
        if(i == 9)
        {
            imageview.setVisibility(4);
            textview.setVisibility(4);
        } else
        {
            imageview.setVisibility(0);
            textview.setVisibility(0);
        }
        // The inner layout gets its own click handler for this position, which also calls action.
        viewgroup.setOnClickListener(new GenerationItemListener(this, i));
        return view;
    }

    final GenerationMainActivity activity;
}
