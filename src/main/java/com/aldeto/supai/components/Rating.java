package com.aldeto.supai.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.control.ControlView;
import com.aldeto.supai.control.RatingListener;
import com.aldeto.supai.model.ContentData;
import com.aldeto.supai.model.RatingData;
import com.aldeto.supai.model.RatingInfo;

/**
 * 星级评分控件：平均分、评价人数及“顶／踩／路过”三项计数，点击其一即评分
 * com.aldeto.supai.components.Rating
 */
public class Rating extends ControlView {

	private RatingListener ratingListener;
	private RatingBar ratingBar;
	private TextView detailView;
	private TextView[] countViews;
	private int[] labels = { R.string.view_show_rating_text_ding,
			R.string.view_show_rating_text_cai, R.string.view_show_rating_text_luguo };

	public Rating(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.sp_show_rating, this);
		ratingBar = (RatingBar) findViewById(R.id.book_rating);
		detailView = (TextView) findViewById(R.id.book_rating_detail);
		countViews = new TextView[] { (TextView) findViewById(R.id.ding_tv),
				(TextView) findViewById(R.id.cai_tv), (TextView) findViewById(R.id.luguo_tv) };
		findViewById(R.id.ding_ll).setOnClickListener(new RatingZeroClickListener(this));
		findViewById(R.id.cai_ll).setOnClickListener(new RatingOneClickListener(this));
		findViewById(R.id.luguo_ll).setOnClickListener(new RatingTwoClickListener(this));
		initControl();
	}

	/**
	 * 显示评分；没有评分信息时按0显示
	 */
	@Override
	public void initControl() {
		RatingInfo info = getData() == null ? null : ((RatingData) getData()).getRatingInfo();
		if (info == null) {
			info = new RatingInfo();
		}
		// 平均分按最高分折算为星数（豆瓣为0～10分）
		double max = info.getMaxvalue() > 0 ? info.getMaxvalue() : 10;
		ratingBar.setRating((float) (info.getAverage() / max * ratingBar.getNumStars()));
		detailView.setText(info.getAverage() + "分（" + info.getTotal() + "人评价）");
		int[] raters = info.getRaters();
		for (int i = 0; i < countViews.length; i++) {
			int count = raters != null && raters.length > i ? raters[i] : 0;
			countViews[i].setText(getContext().getString(labels[i]) + "(" + count + ")");
		}
	}

	@Override
	public void setData(ContentData data) {
		super.setData(data);
		initControl();
	}

	public void setRatinglistener(RatingListener ratingListener) {
		this.ratingListener = ratingListener;
	}

	/**
	 * 通知评分监听，data为所选等级（0、1、2）
	 */
	public void raiseShowRating(RatingInfo ratingInfo, Object data) {
		if (ratingListener != null) {
			ratingListener.onRating(ratingInfo, data);
		}
	}

}
