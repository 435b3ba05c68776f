/*
 * Supplies one square image per entry of the activity's emojiIcons resource array, reusing the
 * recycled ImageView when one is passed in.
 */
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
    public final Object getItem(int position) {
        return activity.emojiIcons[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(activity);
        } else {
            imageView = (ImageView) convertView;
        }
        //获取 设备的dip像素密度进行伸缩
        int px = (int) Math.ceil(activity.getResources().getDisplayMetrics().density * 32);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(px, px);
        imageView.setLayoutParams(params);
        // CENTER_INSIDE shrinks an icon to fit the square but never enlarges it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(activity.emojiIcons[position]);
        return imageView;
    }
}
