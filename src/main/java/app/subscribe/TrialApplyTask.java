/*
 * Submits a trial application and routes the reply to a callback from DelayedCallBackProvider.
 * handler adds funcid and the session user parameters to the caller's Parameter, posts it to the
 * configured info URL, decodes the reply with the configured charset and logs the full text before
 * parsing it. The result becomes one of five statuses: 0 for code 0, 4 with the login callback for
 * -2, 1000 for code -20504505, 1 with error_code and msg for any other code, and 2 for a null
 * reply or thrown exception.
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

public class TrialApplyTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    MemberCache cache = DataCache
            .getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;

    public TrialApplyTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) { 
        infoUrl = ConfigStore.getInfoUrl();
        this.params.addParameter("funcid", "205045");
        UserSession.getInstance().addUserParameters(this.params);
        // The variable is called factory but comes from DelayedCallBackProvider; every status
        // except 4 takes its callback from createCallBack.
        DelayedCallBackProvider factory = new DelayedCallBackProvider();
        try {
            HttpRequest socket = new HttpRequest();
            responseBytes = socket.post(infoUrl, params);
            if (responseBytes != null) {
                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                // Writes the whole raw reply to the log at info level on every successful post.
                Logger.info(TrialApplyTask.class, "试用版申请返回：" + responseText);
                DefaultResults results = new DefaultResults(responseText);
                int errorCode = results.errorCode();
                String msg = results.errorMessage();

                if (errorCode == 0) {
                    action.transferAction(0,
                            null, factory.createCallBack());
                } else if (-2 == errorCode) {
                    action.transferAction(4,
                            null, new LoginCallBackProvider().getCallBack());
                } else if(-20504505 == errorCode){
                    action.transferAction(1000,
                            null, factory.createCallBack());
                }else {
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(errorCode));
                    b.putString("msg", msg);
                    action.transferAction(1, b,
                            factory.createCallBack());
                }
            } else {
                Logger.info(TrialApplyTask.class, "获取数据失败");
                action.transferAction(2,
                        null, factory.createCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(TrialApplyTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(TrialApplyTask.class, "异常", e);
            action.transferAction(2, null,
                    factory.createCallBack());
        }
    }

}
