/*
 * Runs in the scheduler. It posts the collect parameters, with the session's user parameters
 * added, to the info URL and decodes the reply with the configured charset. The reply's error code
 * picks the message. Code 0 sends message 1 with key "true" and the duplicate code sends key
 * "two", both to a new CollectMessageCallBack. Code -2 sends message 4 with no data to the
 * LoginCallBackProvider callback. Any other code, a null reply or an exception is only logged, so
 * the screen gets no message.
 */
package news;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

public class CollectTask implements CallBack.SchedulerCallBack {

    private Parameter parameter = null;

    private String url = null;

    private String responseText;

    private int state = 1;
    private byte[] responseBytes = null;

    public CollectTask(Parameter parameter) {

        this.parameter = parameter;

    }

    @Override
    public void handler(MessageAction action) {

        url = ConfigStore.getInfoUrl();

        //添加用户参数
        UserSession.getInstance().addUserParameters(parameter);
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(url, parameter);
            // A null reply is logged as a fetch failure below instead of being parsed.
            if (responseBytes != null) {

                // An unknown charset name throws here and ends in the catch below, so nothing is
                // sent to the screen.
                responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DefaultResults results = new DefaultResults(responseText);
                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                if (errorCode == 0) {
                    //通知刷新
                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    action.transferAction(1, data, new CollectCallBackFactory().newCallBack());
                } else if (-20500303 == errorCode) { //重复收藏
                    Bundle data = new Bundle();
                    data.putString("key", "two");
                    action.transferAction(1, data, new CollectCallBackFactory().newCallBack());
                } else if (-2 == errorCode) {
                    action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                } else {
                    Logger.info(CollectTask.class, errorMessage);
                }
            } else {
                Logger.info(CollectTask.class, "获取数据失败");
            }

        } catch (Exception e) {
            Logger.info(CollectTask.class, "资讯详情界面发送参数出现异常", e);
        }

    }

}
