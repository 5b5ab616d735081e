/*
 * Sends the logout request (funcid 205057 with the login id captured at construction) through
 * NetManager's form post; UserSession.logout runs it on the shared thread pool with LogoutCallback
 * as its completion step.
 */
package app.account;

import app.callback.Task;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class LogoutTask implements Task {
    final UserSession session;
    /** Read when the logout starts: the caller clears the user right after. */
    final String loginId = UserSession.getInstance().getUser().getLoginid();

    LogoutTask(UserSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        Parameter param = new Parameter();
        param.addParameter("funcid", "205057");
        param.addParameter("login_id", loginId);
        NetManager.getInstance().postForm(param);
        DebugLog.log("loginMap...........", "下线....");
    }
}
