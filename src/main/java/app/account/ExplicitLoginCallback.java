/*
 * Forwards the result code of a login started with caller-supplied credentials to an optional
 * Handler, as an empty message.
 */
package app.account;

import android.os.Handler;

import app.sync.LoginCallback;

class ExplicitLoginCallback implements LoginCallback {
    final UserSession session;
    final Handler notifyHandler;

    ExplicitLoginCallback(UserSession session, Handler notifyHandler) {
        this.session = session;
        this.notifyHandler = notifyHandler;
    }

    @Override
    public void onResult(int result) {
        // A result of 0 is posted as 1, the same code performLogin posts when it has no
        // credentials to try.
        if (result == 0) result = 1;
        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(result);
        }
    }
}
