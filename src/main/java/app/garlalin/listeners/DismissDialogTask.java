/*
 * Runnable that the login timeout thread posts to the UI thread; it dismisses the login activity's
 * shared progress dialog.
 */
package app.garlalin.listeners;

import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;

class DismissDialogTask implements Runnable {
	final LoginTimeoutThread timeoutThread;

	DismissDialogTask(LoginTimeoutThread loginTimeoutThread) {
		this.timeoutThread = loginTimeoutThread;
	}

	@Override
	public void run() {
		MoreUserLoginActivity.getProgressDialog().dismiss();
	}
}
