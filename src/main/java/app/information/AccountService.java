/*
 * Starts the SMS-code and password-reset requests off the calling thread. Each public method hands
 * a task and a completion callback whose handler does nothing to the shared ThreadPoolManager, and
 * the task later reports its result to the given Handler.
 */
package app.information;

import android.os.Handler;

import app.account.ThreadPoolManager;

public class AccountService {

    /**
     * 发送验证码
     * @param mobile
     * @param handler
     */
    public void sendSmsCode(String mobile, Handler handler) {
        ThreadPoolManager.getInstance().execute(new SendCodeTask(this, mobile, handler), new SendCodeCallback(this));
    }

    /**
     * 重置密码的操作处理
     * @param mobile
     * @param password
     * @param repassword
     * @param handler
     */
    public void resetPassword(String mobile, String password, String repassword, Handler handler) {
        ThreadPoolManager.getInstance().execute(
                new ResetPasswordTask(this, mobile, password, repassword, handler),
                new ResetPasswordCallback(this));
    }
}
