package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class EmoticonAdapter extends BaseAdapter {
    final ChatRoomActivity activity;

    EmoticonAdapter(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.emojiIcons.length;
    }

    @Override
    public final Object getItem(int paramInt) {
        return activity.emojiIcons[paramInt];
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ImageView localImageView;
        if (paramView == null) {
            localImageView = new ImageView(activity);
        } else {
            localImageView = (ImageView) paramView;
        }
        //获取 设备的dip像素密度进行伸缩
        int px = (int) Math.ceil(activity.getResources().getDisplayMetrics().density * 32);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(px, px);
        localImageView.setLayoutParams(params);
        localImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        localImageView.setImageResource(activity.emojiIcons[paramInt]);
        return localImageView;
    }
}
