/*
 * Counts down on a background thread until a CircleFlowIndicator should fade, then starts the
 * indicator's fade-out animation on the UI thread with the indicator's own animationListener.
 */
package com.aldeto.supai.components;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

final class IndicatorTimerTask extends AsyncTask {
	final CircleFlowIndicator indicator;
	private int elapsed = 0;

	boolean running = true;

	IndicatorTimerTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}
	
	/**
	 * Each pass sleeps about 1 ms, so a duration of 500 ends the loop after about 500 passes; only
	 * an exact match stops it, or running being cleared.
	 */
	private Void runLoop() {
		while (this.running) {
			try {
				Thread.sleep(1L);
				this.elapsed++;
				if (elapsed == indicator.duration) {
					this.running = false;
				}
			} catch (InterruptedException ex) {

			}
		}

		return null;
	}

	/**
	 * Lets the fade be postponed by a full duration while the loop still runs.
	 */
	public final void reset() {
		this.elapsed = 0;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		
		return runLoop();
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.indicator.fadeAnimation = AnimationUtils.loadAnimation(
				this.indicator.getContext(), android.R.anim.fade_out);
		this.indicator.fadeAnimation
				.setAnimationListener(this.indicator.animationListener);
		this.indicator.startAnimation(this.indicator.fadeAnimation);
	}
}
