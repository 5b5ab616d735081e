/*
 * Background thread started on each login click; it waits ten seconds, then asks the UI thread to
 * dismiss the shared login progress dialog.
 */
package app.garlalin.listeners;

class LoginTimeoutThread extends Thread {
	final UserLoginListener controller;

	LoginTimeoutThread(UserLoginListener controller) {
		this.controller = controller;
	}

	public void run() {
		try {
			sleep(10000);
			controller.activity.runOnUiThread(new DismissDialogTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
