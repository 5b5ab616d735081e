/*
 * Wraps a callback so that executing the task runs its onComplete on the AsyncTask background
 * thread, with no result returned.
 */
package com.jalvirex.garlalin.tools;

import android.os.AsyncTask;

public class CallbackTask extends AsyncTask<Void, Void, Void> {
	public interface TaskCallback{
		void onComplete();
	}
	
	public TaskCallback callback;
	
	public CallbackTask(TaskCallback callback) {
		this.callback = callback;
	}
	@Override
	protected Void doInBackground(Void... params) {
		callback.onComplete();
		return null;
	}
}
