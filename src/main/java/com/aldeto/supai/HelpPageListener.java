/*
 * Page-change callbacks for HelpActivity that repaint the page dots in indicatorGroup whenever the
 * ScrollLayout reports a new page. Last-page events are ignored.
 */
package com.aldeto.supai;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldeto.supai.base.PageChangeListener;
import com.aldeto.supai.control.ScrollLayout;

final class HelpPageListener implements PageChangeListener
{
    HelpPageListener(HelpActivity activity, ScrollLayout layout, ViewGroup indicatorGroup)
    {
        this.activity = activity;
        this.layout = layout;
        this.indicatorGroup = indicatorGroup;
    }

    @Override
    public final void OnLastPageChangeListener(int i)
    {
    }

    @Override
    public final void OnPageChangeListener(int i)
    {
        // currentPage starts at 0, so an initial report of page 0 leaves the dots as they are.
        if(i == currentPage)
            return;
        currentPage = i;
        // Highlight the indicator of the current page
        for(int k = 0; k < layout.getChildCount(); k++)
        {
            // The loop runs over the layout's page count but reads dots from indicatorGroup, which
            // needs a child per page. With pages 0 to 2 and i = 1, dot 1 gets point_1 and dots 0
            // and 2 get point_2.
            ImageView imageview = (ImageView)indicatorGroup.getChildAt(k);
            if(k == i)
                imageview.setImageResource(R.drawable.sp_help_point_1);
            else
                imageview.setImageResource(R.drawable.sp_help_point_2);
        }

    }

    final HelpActivity activity;
    private final ViewGroup indicatorGroup;
    private final ScrollLayout layout;
    private int currentPage;
}
