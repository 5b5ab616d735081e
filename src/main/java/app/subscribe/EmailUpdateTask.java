/*
 * Background step that posts the user's new email to the configured info URL and turns the reply
 * into a status for the UI. The caller's Parameter must already carry an email value, and handler
 * adds funcid and the session user parameters to it before posting. The reply bytes are decoded
 * with the configured charset and parsed for an error code. Code 0 updates the email on the
 * session user, then transfers status 0 to an EmailUpdateCallBack. Code -2 goes to the login
 * callback as status 4, other codes go out as status 1 with code and message, and a null reply or
 * thrown exception becomes status 2.
 */
package app.subscribe;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.account.UserSession;

import java.io.UnsupportedEncodingException;

public class EmailUpdateTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private MemberCache cache = DataCache
            .getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;

    public EmailUpdateTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {
        infoUrl = ConfigStore.getInfoUrl();

        EmailUpdateCallBackFactory factory = new EmailUpdateCallBackFactory();

        // Adds funcid directly to the Parameter object the caller passed in, not to a copy made
        // here.
        params.addParameter("funcid", "205032");
        UserSession.getInstance().addUserParameters(params);
        try {
            HttpRequest socket = new HttpRequest();
            responseBytes = socket.post(infoUrl, params);
            if (responseBytes != null) {
                
                // The charset name comes from the system CHARSET config entry, and the server
                // reply must be encoded in it.
                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                DefaultResults results = new DefaultResults(responseText);
                int errorCode = results.errorCode();
                String msg = results.errorMessage();
                if (errorCode == 0) {
                    // The in-memory session user changes only after the server reports code 0, so
                    // any other outcome keeps the previous email.
                    UserSession.getInstance().getUser().setEmail(params.getString("email"));
                    action.transferAction(0,
                            null, factory.newCallBack());
                } else if (-2 == errorCode) {
                    action.transferAction(4,null,new LoginCallBackProvider().getCallBack());
                } else {
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(errorCode));
                    b.putString("msg", msg);
                    action.transferAction(1, b, factory.newCallBack());
                }
            } else {
                Logger.info(EmailUpdateTask.class, "获取数据失败");
                action.transferAction(2,
                        null, factory.newCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(EmailUpdateTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(EmailUpdateTask.class, "异常", e);
            action.transferAction(2, null,
                    factory.newCallBack());
        }
    }

}
