/*
 * Forwards the result code of a login made with the last stored user's credentials to an optional
 * Handler as an empty message, posting 0 as 1.
 */
package app.account;

import android.os.Handler;

import app.sync.LoginCallback;

class StoredLoginCallback implements LoginCallback {
    final UserSession session;
    final Handler notifyHandler;

    StoredLoginCallback(UserSession session, Handler notifyHandler) {
        this.session = session;
        this.notifyHandler = notifyHandler;
    }

    @Override
    public void onResult(int result) {
        if (result == 0) result = 1;
        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(result);
        }
    }
}
