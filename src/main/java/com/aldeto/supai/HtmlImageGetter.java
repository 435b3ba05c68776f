/*
 * Turns an HTML image source, which must be a decimal drawable resource id, into that drawable
 * sized as a 22 dp square.
 */
package com.aldeto.supai;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 处理html字符串中的图片
 *
 */
final class HtmlImageGetter implements Html.ImageGetter {
    final FaceItemClickListener host;

    HtmlImageGetter(FaceItemClickListener host) {
        this.host = host;
    }

    /**
     * @see android.text.Html.ImageGetter#getDrawable(String)
     */
    @Override
    public final Drawable getDrawable(String source) {
        // A non-numeric source makes parseInt throw NumberFormatException.
        int resId = Integer.parseInt(source);
        Drawable d = host.activity.getResources().getDrawable(resId);
        // Fractions are truncated, so at density 1.5 the bounds are 33 × 33 px.
        d.setBounds(0, 0, (int) (22 * host.activity.displayMetrics.density), (int) (22 * host.activity.displayMetrics.density));
        return d;
    }
}
