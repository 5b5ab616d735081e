/*
 * Sends a password reset for a mobile number to the info URL, with both passwords run through
 * CryptoUtils. The server's error code is reported as the what of a Handler message.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.uitl.CryptoUtils;

import app.callback.Task;
import app.security.SecurityKeyManager;

class ResetPasswordTask implements Task {

    final AccountService owner;
    final String mobile;
    final String password;
    final String repassword;
    final Handler handler;

    ResetPasswordTask(AccountService owner, String mobile, String password, String repassword, Handler handler) {
        this.owner = owner;
        this.mobile = mobile;
        this.password = password;
        this.repassword = repassword;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Stays -1 when there is no reply or any step throws, so the Handler sees -1 in those
        // cases.
        int resultCode = -1;

        try {
            CryptoUtils crypto = new CryptoUtils();
            SecurityKeyManager.fetchPublicKey();
            String infoUrl = ConfigStore.getInfoUrl();
            Parameter parameter = new Parameter();
            parameter.addParameter("funcid", "205068");
            parameter.addParameter("mobile", this.mobile);
            // The key is the first 16 characters of channelId. A shorter or null channelId throws
            // here, and the Handler then gets -1.
            String key = MyApplication.channelId.substring(0, 16);
            parameter.addParameter("password", crypto.crypt(this.password, "DECODE", key));
            parameter.addParameter("repassword", crypto.crypt(this.repassword, "DECODE", key));
            HttpRequest request = new HttpRequest();
            byte[] result = request.post(infoUrl, parameter);
            if(null != result) {
                String responseStr = new String(result, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseStr);
                resultCode = results.errorCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The return does not skip finally, so the message is still sent after an exception.
            return;
        } finally {
            if(this.handler != null) {
                Message msg = new Message();
                // Only what is set; the message carries no object.
                msg.what = resultCode;
                this.handler.sendMessage(msg);
            }

        }

    }
}
