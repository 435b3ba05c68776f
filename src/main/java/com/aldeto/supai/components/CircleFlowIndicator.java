/*
 * Page indicator for a ViewFlow. onDraw paints getCount inactive circles in a row, then one active
 * circle placed at the selected page plus the fraction scrolled off the current child. The flow
 * drives it through setViewFlow, onScrolled and onSwitched. Each scroll makes it visible again and
 * restarts an IndicatorTimerTask, and when fadeAnimation ends the view turns invisible.
 */
package com.aldeto.supai.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.aldeto.supai.R;

/**
 * 圆点指示器 of a ViewFlow: one circle per distinct page (the flow's side buffer) and a filled one
 * that follows the scrolling. With fadeOut set it fades away that many ms after the last scroll.
 */
public class CircleFlowIndicator extends View implements ViewFlowScrollListener,
		Animation.AnimationListener {

	private static final int STYLE_STROKE = 0;

	private float radius;

	private float activeRadius;

	private float circleSeparation;

	private boolean centered;

	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private ViewFlow viewFlow;

	private int currentScroll = 0;

	private IndicatorTimerTask timer;

	/** 淡出前显示的时长, 0 = 一直显示 */
	int duration;

	Animation fadeAnimation;

	Animation.AnimationListener animationListener = this;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		activePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF));
		activePaint.setStyle(a.getInt(R.styleable.CircleFlowIndicator_activeType, 1) == STYLE_STROKE
				? Paint.Style.STROKE : Paint.Style.FILL);
		inactivePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x88FFFFFF));
		inactivePaint.setStyle(a.getInt(R.styleable.CircleFlowIndicator_inactiveType, 0) == STYLE_STROKE
				? Paint.Style.STROKE : Paint.Style.FILL);
		radius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4.0f);
		activeRadius = a.getDimension(R.styleable.CircleFlowIndicator_activeRadius, radius + 0.5f);
		circleSeparation = a.getDimension(R.styleable.CircleFlowIndicator_circleSeparation, 3 * radius);
		centered = a.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
		duration = a.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
		a.recycle();
	}

	private int getCount() {
		// At least one circle is drawn, even with no flow or a side buffer of 0.
		return viewFlow == null ? 1 : Math.max(1, viewFlow.getSideBuffer());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		float left = getPaddingLeft() + radius;
		if (centered) {
			// Centring shifts the row by half the leftover width. For example, width 100, no
			// padding, 3 circles, radius 4 and separation 12 give (100 - 24 - 8) / 2 = 34, so the
			// first centre is at 38.
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * circleSeparation - 2 * radius) / 2;
		}
		float top = getPaddingTop() + Math.max(radius, activeRadius);
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * circleSeparation, top, radius, inactivePaint);
		}
		float page = 0;
		if (viewFlow != null) {
			int width = viewFlow.getWidth();
			page = viewFlow.selectedPosition % count;
			if (width != 0) {
				// The scroll offset from the current child's left edge, in page widths, adds the
				// part of a swipe. For example, width 480, child index 1 and scroll 720 give (720
				// - 480) / 480 = 0.5, so the dot sits halfway to the next circle. The width check
				// skips this before layout, when width is 0.
				page += (float) (currentScroll - viewFlow.currentChildIndex * width) / width;
			}
			// Wraps the value into 0..count even when the sum is negative: -0.5 with count 3
			// becomes 2.5.
			page = (page % count + count) % count;
		}
		canvas.drawCircle(left + page * circleSeparation, top, activeRadius, activePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width covers every gap plus one active diameter, and one extra pixel makes up for the
		// truncation to int.
		int width = (int) (getPaddingLeft() + getPaddingRight() + 2 * activeRadius
				+ (getCount() - 1) * circleSeparation + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * Math.max(radius, activeRadius) + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		resetTimer();
		requestLayout();
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		setVisibility(View.VISIBLE);
		resetTimer();
		currentScroll = h;
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		// The scroll is re-read from the flow so the active dot matches the flow's position after
		// the switch.
		currentScroll = viewFlow.getScrollX();
		invalidate();
	}

	/**
	 * Restarts the fade-out count; nothing when fadeOut is 0.
	 */
	private void resetTimer() {
		if (duration > 0) {
			// An absent or finished timer is replaced by a new task; a running one is reset
			// instead of starting a second one.
			if (timer == null || !timer.running) {
				timer = new IndicatorTimerTask(this);
				timer.execute();
			} else {
				timer.reset();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
