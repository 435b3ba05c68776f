package com.aldeto.supai.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.aldeto.supai.R;

/**
 * 横向轮播视图: shows one adapter item at a time, keeps sideBuffer items loaded on each side, turns
 * on a drag or fling and, once startAutoFlowTimer is called, every autoScrollDelay ms. The side
 * buffer is also the number of distinct pages that the flow indicator shows.
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int SNAP_VELOCITY = 1000;

	private final Scroller scroller;

	private VelocityTracker velocityTracker;

	private final int touchSlop;

	private float lastMotionX;

	private boolean dragging = false;

	private int sideBuffer;

	private ViewFlowScrollListener indicator;

	private ViewFlowDataObserver dataSetObserver;

	Adapter adapter;

	/** 当前显示的子视图 */
	int currentPage;

	/** 当前选中项对应的子视图 */
	int currentChildIndex;

	/** 当前选中项在适配器中的位置 */
	int selectedPosition;

	final Handler autoScrollHandler = new ViewFlowAutoScrollHandler(this);

	long autoScrollDelay = 3000;

	final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewFlowLayoutListener(this);

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		sideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, 3);
		a.recycle();
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	int getSideBuffer() {
		return sideBuffer;
	}

	public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	/**
	 * 自动轮播的间隔 (ms)
	 */
	public void setTimeSpan(long delay) {
		autoScrollDelay = delay;
	}

	public void startAutoFlowTimer() {
		autoScrollHandler.removeMessages(0);
		autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(0), autoScrollDelay);
	}

	public void stopAutoFlowTimer() {
		autoScrollHandler.removeMessages(0);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null && dataSetObserver != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			dataSetObserver = new ViewFlowDataObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
		}
		setSelection(selectedPosition);
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentChildIndex);
	}

	/**
	 * Loads the item at position with its side buffer and shows it.
	 */
	@Override
	public void setSelection(int position) {
		scroller.forceFinished(true);
		removeAllViewsInLayout();
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		int first = Math.max(0, position - sideBuffer);
		int last = (int) Math.min(adapter.getCount() - 1L, (long) position + sideBuffer);
		for (int i = first; i <= last; i++) {
			View child = adapter.getView(i, null, this);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			}
			addViewInLayout(child, -1, params, true);
		}
		selectedPosition = position;
		currentChildIndex = position - first;
		currentPage = currentChildIndex;
		requestLayout();
		scrollTo(currentChildIndex * getWidth(), 0);
		if (indicator != null) {
			indicator.onSwitched(getChildAt(currentChildIndex), selectedPosition);
		}
	}

	/**
	 * 滑到指定的子视图: the item it shows becomes the selection at once and the pages glide to it.
	 */
	public void scrollToChild(int whichChild) {
		whichChild = Math.max(0, Math.min(whichChild, getChildCount() - 1));
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
			scrollTo(scroller.getFinalX(), 0);
		}
		int offset = getScrollX() - whichChild * getWidth();
		setSelection(selectedPosition + whichChild - currentChildIndex);
		scrollTo(currentChildIndex * getWidth() + offset, 0);
		scroller.startScroll(getScrollX(), 0, -offset, 0, Math.abs(offset) * 2);
		invalidate();
	}

	/**
	 * Called by the data observer when the adapter's data changed.
	 */
	static void refreshLayout(ViewFlow flow) {
		flow.setSelection(flow.selectedPosition);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		if (changed) {
			scrollTo(currentChildIndex * getWidth(), 0);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
			}
			break;
		default:
			dragging = false;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastMotionX - x), 0);
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY) {
				scrollToChild(currentPage - 1);
			} else if (velocityX < -SNAP_VELOCITY) {
				scrollToChild(currentPage + 1);
			} else {
				int width = getWidth();
				scrollToChild(width == 0 ? currentPage : (getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}
}
