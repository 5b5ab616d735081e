/*
 * Completion step paired with LogoutTask in UserSession.logout: posts message code 100 to the
 * optional Handler, and posts nothing when the Handler is null.
 */
package app.account;

import android.os.Handler;

import app.callback.CompletionCallback;

class LogoutCallback implements CompletionCallback {
    final UserSession session;
    final Handler notifyHandler;

    LogoutCallback(UserSession session, Handler notifyHandler) {
        this.session = session;
        this.notifyHandler = notifyHandler;
    }

    @Override
    public void handler() {
        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(100);
        }

    }
}
