/*
 * Asks the server to send a verification code to a mobile number. When the reply has error code 0
 * and a security_code, it transforms that code with CryptoUtils and passes the result to the
 * Handler as the message object.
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
import com.jalvirex.garlalin.v3.uitl.PhoneUtils;

import app.callback.Task;
import app.security.SecurityKeyManager;

class SendCodeTask implements Task {

    final AccountService owner;
    final String mobile;
    final Handler handler;

    SendCodeTask(AccountService owner, String mobile, Handler handler) {
        this.owner = owner;
        this.mobile = mobile;
        this.handler = handler;
    }

    @Override
    public void run() {
        String infoUrl = ConfigStore.getInfoUrl();
        Parameter parameter = new Parameter();
        parameter.addParameter("funcid", "205067");
        parameter.addParameter("mobile", this.mobile);
        HttpRequest request = new HttpRequest();
        // Remains null unless every check below passes, so a null obj tells the Handler that no
        // code was produced. what is never set and stays 0.
        String data = null;

        try {
            byte[] result = request.post(infoUrl, parameter);
            if(null != result) {
                String responseStr = new String(result, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseStr);
                int errorCode = results.errorCode();
                if(0 == errorCode) {
                    String securityCode = results.getString("security_code");
                    if(null != securityCode) {
                        SecurityKeyManager.fetchPublicKey();
                        CryptoUtils crypto = new CryptoUtils();
                        if(MyApplication.channelId != null) {
                            String key = MyApplication.channelId.substring(0, 16);
                            String encoded = crypto.crypt(securityCode, "ENCODE", key);
                            // The first encoding is shortened by the length of the number's prefix
                            // from PhoneUtils and then encoded again with the same key. For
                            // example, a 3-character prefix and a 20-character first result leave
                            // 17 characters for the second pass.
                            data = crypto.crypt(encoded.substring(PhoneUtils.getPrefix(this.mobile).length(), encoded.length()), "ENCODE", key);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // finally still runs after this return, so the Handler also receives a message with a
            // null obj when an exception occurs.
            return;
        } finally {
            if(this.handler != null) {
                Message msg = new Message();
                msg.obj = data;
                this.handler.sendMessage(msg);
            }

        }

    }
}
