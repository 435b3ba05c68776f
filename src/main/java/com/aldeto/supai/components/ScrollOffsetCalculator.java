/*
 * Maps a drag distance to a damped scroll position: both methods add the distance divided by 2.5
 * to the start coordinate.
 */
package com.aldeto.supai.components;

/**
 * 有效阻碍移动的系数
 * com.aldeto.supai.components.ScrollOffsetCalculator
 */
public final class ScrollOffsetCalculator {

	public ScrollOffsetCalculator(DownLinearLayout downLinearLayout, int startX, int startY, int endX, int endY) {
		super();
		this.layout = downLinearLayout;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public final int getScrollX(float f) {
		final float mDampFactor = 2.5f;
		// For startX 10 and f 25 this gives 10 + 10 = 20; the cast truncates toward zero.
		return (int) (startX + f / mDampFactor);
	}

	public final int getScrollY(float f) {
		final float mDampFactor = 2.5f;
		return (int) (startY + f / mDampFactor);
	}

	final DownLinearLayout layout;
	private int startX;
	private int startY;
	private int endX;
	private int endY;
}
