/*
 * Runnable wrapper that passes the stored activity to the static FirstFlipActivity.startFlip when
 * it runs.
 */
package com.aldeto.supai;

/**
 * 启动翻页
 */
final class FirstFlipRunnable implements Runnable {
	final FirstFlipActivity firstFlipActivity;
	FirstFlipRunnable(FirstFlipActivity firstFlipActivity){
		this.firstFlipActivity = firstFlipActivity;
	}
	@Override
	public void run() {
		FirstFlipActivity.startFlip(firstFlipActivity);
	}
}
