/*
 * Supplies list rows from the activity's appInfos array: the count and items come straight from
 * that array, and each row is a freshly inflated layout whose child views are stored back into the
 * activity's own fields before being filled from one ApplicationInfo. A null or empty text field
 * keeps the layout's default text. Each row's download area gets an OpenItemLinkListener bound to
 * that row's position.
 */
package com.aldeto.supai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldeto.supai.model.ApplicationInfo;
import com.aldeto.supai.utils.BitmapUtils;

final class ApplicationAdapter extends BaseAdapter
{

    ApplicationAdapter(ApplicationCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return activity.appInfos.length;
    }

    @Override
    public final Object getItem(int i)
    {
        return activity.appInfos[i];
    }

    @Override
    public final long getItemId(int i)
    {
        // Ids are the positions themselves, so position 3 has id 3.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A new row is inflated on every call and the passed-in view is not reused, so each call
        // yields fresh child views.
        view = activity.getLayoutInflater().inflate(R.layout.sp_application_center_detail, null);
        // These assignments overwrite the activity's view fields on each call, so after a pass
        // over the list they point at the views of the last row built.
        activity.logoView = (ImageView)view.findViewById(R.id.app_center_list_image);
        activity.nameView = (TextView)view.findViewById(R.id.app_center_list_name);
        activity.itemDescriptionView = (TextView)view.findViewById(R.id.app_center_list_company);
        activity.sizeView = (TextView)view.findViewById(R.id.app_center_list_size);
        activity.ratingBar = (RatingBar)view.findViewById(R.id.app_center_list_rating);
        activity.versionView = (TextView)view.findViewById(R.id.app_center_list_version);
        activity.detailLayout = (LinearLayout)view.findViewById(R.id.app_center_list_download_btn);
        // item is a field and is replaced on each getView call.
        item = activity.appInfos[i];
        if(item == null)
            return null;
        activity.logoView.setBackgroundDrawable(BitmapUtils.strToDrawable(item.getImage()));
        // A null or empty field leaves the layout's default text. Description fills itemDescriptionView
        // and version fills versionView.
        if(item.getTitle() != null && !item.getTitle().equals(""))
            activity.nameView.setText(item.getTitle());
        if(item.getDescription() != null && !item.getDescription().equals(""))
            activity.itemDescriptionView.setText(item.getDescription());
        if(item.getSize() != null && !item.getSize().equals(""))
            activity.sizeView.setText(item.getSize());
        if(item.getVersion() != null && !item.getVersion().equals(""))
            activity.versionView.setText(item.getVersion());
        if(item.getRating() != null && !item.getRating().equals(""))
            activity.ratingBar.setRating(Float.parseFloat(item.getRating()));
        // The listener gets this adapter and the row index i.
        activity.detailLayout.setOnClickListener(new OpenItemLinkListener(this, i));
        return view;
    }

    final ApplicationCenterActivity activity;
    ApplicationInfo item;
}
