package com.aldeto.barcode.history;

import android.os.Handler;

/**
 * Clears the history on a background thread, then notifies the handler.
 */
final class ClearHistoryTask implements Runnable {
	
	private Handler handler;
	final GenerationHistoryActivity activity;
	
    public ClearHistoryTask(GenerationHistoryActivity activity) {
    	this.activity = activity;
    	// Created on the constructing thread, which must have a Looper, and before the worker
    	// starts. This way run always has it.
    	handler = new ClearHistoryHandler(this);
    	// Constructing the task starts the clear.
    	Thread t = new Thread(this);
        t.start();
    }
    
    @Override
	public final void run() {
        activity.store.clearHistory();
        handler.sendEmptyMessage(0);
    }

}
