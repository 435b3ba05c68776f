/*
 * Page-change callbacks for FlipActivity. A last-page report of 0 while flipMode is 0 enters the
 * app and fades out. Each new page index re-marks the page indicator dots.
 */
package com.aldeto.supai;

import android.widget.ImageView;

import com.aldeto.supai.base.PageChangeListener;

final class FlipPageListener implements PageChangeListener
{
    FlipPageListener(FlipActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void OnLastPageChangeListener(int i)
    {
        if(i == 0 && activity.flipMode == 0)
        {
            // enterApp runs before fadeOut.
            activity.enterApp();
            activity.fadeOut();
        }
    }

    @Override
    public final void OnPageChangeListener(int i)
    {
        // currentPage starts at 0, so a first report of page 0 returns early without redrawing the
        // dots.
        if(i == currentPage)
            return;
        currentPage = i;
        // Highlight the indicator of the current page
        for(int j = 0; j < activity.pageLayout.getChildCount(); j++)
        {
            // The loop bound is pageLayout's child count while the dots come from indicatorGroup,
            // so indicatorGroup must hold at least one child per page.
            ImageView imageview = (ImageView)activity.indicatorGroup.getChildAt(j);
            if(j == i)
                imageview.setImageResource(R.drawable.guide_page_point_1);
            else
                imageview.setImageResource(R.drawable.guide_page_point_2);
        }

    }

    final FlipActivity activity;
    private int currentPage;
}
