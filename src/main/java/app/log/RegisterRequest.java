/*
 * Sends a registration request on a scheduler thread and reports the result code to the UI. The
 * handler adds the session's user parameters, posts to the info URL, decodes the body and reads
 * the code. Code -2 sends what 4 to the login callback. Every other code sends what 1 to the
 * LoginCallbackProvider callback, with the code as the string "key". A null body or an exception
 * is only logged, so no callback runs.
 */
package app.log;

import android.os.Bundle;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;

/**
 * 用户注册请求
 */
public class RegisterRequest implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;


    public RegisterRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction action) {
        infoUrl = ConfigStore.getInfoUrl();
        UserSession userSession = UserSession.getInstance();
        userSession.addUserParameters(parameter);
        try {
            HttpRequest httpRequest = new HttpRequest();
            responseBytes = httpRequest.post(infoUrl, parameter);
            if (responseBytes != null) {
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("更多，用户注册--data", responseText);
                DefaultResults infosResult = new DefaultResults(responseText);
                int code = infosResult.errorCode();
                infosResult.errorMessage();
                // Code 0 sends key "0". It also fails every check below, so it is sent only once.
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "0");
                    action.transferAction(1, bundle, new LoginCallbackProvider().getCallback());
                }
                else if ( -2 == code ) {
                    // The -2 redirect carries no bundle, and the final condition below excludes
                    // -2, so this is its only message.
                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());

                }


                //登陆名已存在
                if (-20503001 == code) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "-20503001");
                    action.transferAction(1, bundle, new LoginCallbackProvider().getCallback());
                }
                //密码不相同
                if (-20503002 == code) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "-20503002");
                    action.transferAction(1, bundle, new LoginCallbackProvider().getCallback());
                }

                //注册用户异常
                if(-20503003 == code){
                    // -20503003 gets its own branch only for this extra log line; the reply has
                    // the same shape as the generic one.
                    DebugLog.log("errorCode",RegisterRequest.class +"注册用户异常-20503003" + code);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "-20503003");
                    action.transferAction(1, bundle, new LoginCallbackProvider().getCallback());
                }else{

                    DebugLog.log("errorCode",String.valueOf(RegisterRequest.class) + code);
                    // Excludes every code already sent above, so each response with a body causes
                    // exactly one transfer. For example, code -5 reaches this line and sends key
                    // "-5".
                    if (code != 0 && code != -2 && code != -20503001 && code != -20503002) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", String.valueOf(code));
                        action.transferAction(1, bundle, new LoginCallbackProvider().getCallback());
                    }
                }
            } else {
                // A null body sends no message, so the registration screen gets no reply.
                Logger.info(LoginTask.class, "获取数据失败");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(LoginTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            // Exceptions, including an unknown charset name, are logged only.
            Logger.info(LoginTask.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
