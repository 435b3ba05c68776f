/*
 * Custom view that shows cached adverts in a ViewFlipper. The constructor reads two attributes,
 * inflates the layout, builds the flipper from the preference cache, and only then starts
 * PromotionFetchTask. initControl can run again at any time: it clears the flipper first, so a
 * rebuild never duplicates images.
 */
package com.aldeto.supai.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.aldeto.supai.R;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.ObtainPromotionResultInfo;
import com.aldeto.supai.model.PromotionContentInfo;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 广告位: rotates the cached adverts (default preferences PROMOTION for the compact position,
 * PROMOTION2 for the other), heaviest first; a tap opens the advert's link, the close button
 * hides the view. The cache is refreshed from the server once the view is built.
 */
public class AdvertisingView extends LinearLayout {

	Context context;

	/** 紧凑型广告位 (type 0) */
	boolean compact;

	/** 没有缓存时的广告内容 */
	String defaultPromotionJson = "";

	private final ViewFlipper flipper;

	public AdvertisingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvertisingView);
		boolean showClose = a.getBoolean(R.styleable.AdvertisingView_isShowClose, true);
		// Type 0, which is also the default when the attribute is unset, selects the compact
		// position and so the PROMOTION cache key.
		compact = a.getInt(R.styleable.AdvertisingView_type, 0) == 0;
		a.recycle();
		LayoutInflater.from(context).inflate(R.layout.sp_main_advertising, this, true);
		flipper = (ViewFlipper) findViewById(R.id.advertising_vf);
		ImageView close = (ImageView) findViewById(R.id.advertising_btn_close);
		close.setVisibility(showClose ? VISIBLE : GONE);
		close.setOnClickListener(new AdvertisingDismissListener(this));
		initControl();
		// The fetch starts after initControl, so cached adverts show at once while the refresh
		// runs.
		new PromotionFetchTask(this).execute((Object[]) null);
	}

	/**
	 * 显示缓存中的广告; with none the view is hidden.
	 */
	void initControl() {
		String json = PreferenceManager.getDefaultSharedPreferences(context).getString(
				compact ? CommonUtils.PROMOTION : CommonUtils.PROMOTION2, defaultPromotionJson);
		// A missing or empty cache entry skips parsing, and the view is hidden below.
		ObtainPromotionResultInfo info = CommonUtils.isEmpty(json) ? null
				: CommonUtils.fromJSON(json, ObtainPromotionResultInfo.class);
		PromotionContentInfo[] contents = info == null ? null : info.getPromotioncontentInfo();
		// Stopping and clearing first keeps a repeat call from appending to, or flipping through,
		// stale images.
		flipper.stopFlipping();
		flipper.removeAllViews();
		if (contents == null || contents.length == 0) {
			setVisibility(GONE);
			return;
		}
		CommonUtils.promotionContentInfoTaxis(contents);
		for (PromotionContentInfo content : contents) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// An image embedded in the advert is preferred. Only when it doesn't convert is
			// imageurl loaded in the background, and the ImageView stays blank until then.
			Drawable drawable = BitmapUtils.strToDrawable(content.getImage());
			if (drawable != null) {
				image.setImageDrawable(drawable);
			} else if (!CommonUtils.isEmpty(content.getImageurl())) {
				new AdvertisingImageLoadTask(this, image).execute(content.getImageurl());
			}
			image.setOnClickListener(new AdvertisingLinkListener(this, content.getPromotionurl()));
			flipper.addView(image);
		}
		// Flipping needs more than one advert and a positive interval; the interval is cast to int
		// milliseconds.
		if (contents.length > 1 && info.getRefreshinterval() > 0) {
			flipper.setFlipInterval((int) info.getRefreshinterval());
			flipper.startFlipping();
		}
	}

	/**
	 * Null or empty JSON gives null instead of a parsed Message.
	 */
	Message stringToMessage(String messageJson) {
		return messageJson != null && !messageJson.equals("") ? CommonUtils.jsonToMessage(messageJson) : null;
	}
}
