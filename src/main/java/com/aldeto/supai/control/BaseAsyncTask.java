package com.aldeto.supai.control;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks: the work runs in doInBackground, its result comes back
 * to onPostExecute on the main thread.
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {

	@Override
	protected abstract Object doInBackground(Object... params);

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
