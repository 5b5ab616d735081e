package app.account;

import android.os.Handler;

import com.jalvirex.garlalin.sz.entitys.UserEntity;

/**
 * Sends the stored user's login (funcid 205005) off the main thread, then message 1.
 */
class LoginCheckThread extends Thread {
    final UserSession session;
    final Handler handler;

    LoginCheckThread(UserSession session, Handler handler) {
        this.session = session;
        this.handler = handler;
    }

    @Override
    public void run() {
        UserEntity user = session.getUser();
        if (user != null && user.getLoginid() != null) {
            session.sendLoginRequest(user);
        }
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
}
