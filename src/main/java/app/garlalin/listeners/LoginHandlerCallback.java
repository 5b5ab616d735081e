/*
 * Completion callback for the post-login sort task; it posts empty message 0 to the listener's
 * handler, which triggers dialog dismissal and a news refresh.
 */
package app.garlalin.listeners;

import app.callback.CompletionCallback;

class LoginHandlerCallback implements CompletionCallback {
	final LoginResultHandler handlerOwner;

	LoginHandlerCallback(LoginResultHandler loginResultHandler) {
		this.handlerOwner = loginResultHandler;
	}

	@Override
	public void handler() {
		handlerOwner.controller.handler
				.sendEmptyMessage(0);
	}

}
