/*
 * Posts the caller's Parameter to the configured info URL and reports the result through a
 * callback from ErrorCallbackFactory. Unlike the other tasks here it adds no funcid or session
 * parameters, so the caller must supply every field the server needs. The reply bytes are decoded
 * with the configured charset and parsed. Code 0 sends status 0 with no data, any other code sends
 * status 1 with error_code and msg, and a null reply or thrown exception sends status 2. There is
 * no separate -2 branch, so that code also arrives as status 1.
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

import java.io.UnsupportedEncodingException;

public class InfoRequestTask implements CallBack.SchedulerCallBack {

    private Parameter params;
    private MemberCache cache = DataCache
            .getInstance().getCache();
    private String infoUrl = null;
    private byte[] responseBytes = null;
    private String responseText;

    public InfoRequestTask(Parameter params) {
        this.params = params;
    }

    @Override
    public void handler(MessageAction action) {

        infoUrl = ConfigStore.getInfoUrl();

        // The same factory supplies the callback for every status here, success included.
        ErrorCallbackFactory factory = new ErrorCallbackFactory();

        try {
            HttpRequest socket = new HttpRequest();
            responseBytes = socket.post(infoUrl, params);
            if (responseBytes != null) {
                responseText = new String(responseBytes,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                DefaultResults results = new DefaultResults(responseText);
                int errorCode = results.errorCode();
                String msg = results.errorMessage();
                if (errorCode == 0) {
                    action.transferAction(0,
                            null, factory.getCallBack());
                } else {
                    Bundle b = new Bundle();
                    b.putString("error_code", String.valueOf(errorCode));
                    b.putString("msg", msg);
                    action.transferAction(1, b,
                            factory.getCallBack());
                }
            } else {
                // A null body from post is reported like a network failure, as status 2.
                Logger.info(InfoRequestTask.class, "获取数据失败");
                action.transferAction(2,
                        null, factory.getCallBack());
            }
        } catch (UnsupportedEncodingException e) {
            Logger.info(InfoRequestTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(InfoRequestTask.class, "异常", e);
            action.transferAction(2, null,
                    factory.getCallBack());
        }
    }

}
