/*
 * Supplies a banner strip for the app-center screen that never runs out. getCount reports
 * Integer.MAX_VALUE, and getView folds each position back onto the activity's bannerDrawables and
 * bannerTexts arrays with a modulo. Each bound view also writes into the activity's shared
 * iconView and descriptionView fields. Each view gets a ProductLinkClickListener that carries the
 * raw position.
 */
package com.aldeto.supai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class AppCenterImageAdapter extends BaseAdapter {
    final ApplicationCenterActivity activity;
    Context context = null;
    private LayoutInflater inflater;

    public AppCenterImageAdapter(ApplicationCenterActivity activity,
                                 Context c) {
        this.activity = activity;
        context = c;
        this.inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final Object getItem(int pos) {
        return pos;
    }

    public final long getItemId(int pos) {
        return pos;
    }

    public final int getCount() {
        // Integer.MAX_VALUE lets the host view scroll practically without end; getView maps every
        // position back into the banner arrays.
        return Integer.MAX_VALUE;
    }

    public final View getView(int position, View convertView, ViewGroup grp) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.app_center_banner,
                    null);
        }
        activity.iconView = (ImageView) convertView
                .findViewById(R.id.pro_image);
        // Position modulo array length picks the banner, so with 3 drawables position 7 shows
        // drawable 1; the text array is wrapped by its own length.
        activity.iconView
                .setImageDrawable(activity.bannerDrawables[position
                        % activity.bannerDrawables.length]);
        activity.descriptionView.setText(activity.bannerTexts[position
                % activity.bannerTexts.length]);
        activity.descriptionView.setSelected(true);
        // The listener gets the unwrapped position, which can be far beyond the array lengths.
        convertView.setOnClickListener(new ProductLinkClickListener(this, position));
        return convertView;
    }
}
